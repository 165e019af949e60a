/*
 * Saved view state that captures the behavior's h value at construction and writes it as one int.
 */
package app.sidesheet;

import android.os.Parcel;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import state.SavedStateBase;

public final class SideSheetSavedState extends SavedStateBase {
    public final int state;

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the superclass data, so a reader must read the parent fields first and
        // then this int.
        parcel.writeInt(this.state);
    }
}
