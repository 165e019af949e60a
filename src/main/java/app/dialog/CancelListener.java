/*
 * Passes a dialog cancel to the owning DialogParams' listener as onCancelled, reading the listener
 * at cancel time and doing nothing when it is null.
 */
package app.dialog;

import app.alert.DialogCallback;
import app.alert.DialogParams;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final DialogParams owner;

    public CancelListener(DialogParams dialogParams) {
        this.owner = dialogParams;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogCallback dialogCallback = this.owner.listener;
        if (dialogCallback != null) {
            dialogCallback.onCancelled();
        }
    }
}
