/*
 * Dialog click listener that ignores every click; its constructor argument is accepted and
 * dropped.
 */
package app.fragment;

import android.content.DialogInterface;

public final class NoopDialogListener implements DialogInterface.OnClickListener {
    public NoopDialogListener(int i) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
