package ui;

import androidx.room.RoomOpenHelper;

/**
 * Stands for androidx.room.RoomOpenHelper.ValidationResult under its shrunk name.
 */
public final class P_2 extends RoomOpenHelper.ValidationResult {
    public P_2(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
