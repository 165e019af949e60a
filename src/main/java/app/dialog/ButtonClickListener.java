/*
 * Sends a dialog button click to the owning DialogParams' listener. A which value of 0 calls
 * onNegativeClick and any other value calls onPositiveClick. Nothing happens when the listener is
 * null.
 */
package app.dialog;

import app.alert.DialogCallback;
import app.alert.DialogParams;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final DialogParams owner;

    public ButtonClickListener(DialogParams dialogParams, int i) {
        this.which = i;
        this.owner = dialogParams;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogCallback dialogCallback;
        // The branch follows the which value stored at construction, not the button index
        // argument, so each instance always reports the same button.
        switch (this.which) {
            case 0:
                // The listener is read at click time, so a listener set on DialogParams after this
                // object was built still gets the click.
                dialogCallback = this.owner.listener;
                if (dialogCallback != null) {
                    dialogCallback.onNegativeClick(dialogInterface);
                    return;
                }
                return;
            default:
                dialogCallback = this.owner.listener;
                if (dialogCallback != null) {
                    dialogCallback.onPositiveClick(dialogInterface);
                    return;
                }
                return;
        }
    }
}
