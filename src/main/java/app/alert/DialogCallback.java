package app.alert;

import android.content.DialogInterface;

/** What a dialog's owner does on its buttons and on cancel (ButtonClickListener, CancelListener). */
public interface DialogCallback {
    void onNegativeClick(DialogInterface dialog);

    void onPositiveClick(DialogInterface dialog);

    void onCancelled();
}
