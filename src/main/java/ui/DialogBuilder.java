package ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Hands on to androidx.appcompat.app.AlertDialog.Builder under the name the download panel's
 * permission dialog uses; the caller writes the message into params, and show passes it on.
 */
public final class DialogBuilder {
    public final AlertDialog.Builder builder;
    public final Params params = new Params();

    public DialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog show() {
        if (params.message != null) {
            builder.setMessage(params.message);
        }
        return builder.show();
    }

    /** The dialog's parameters as the caller sets them. */
    public static final class Params {
        public CharSequence message;
    }
}
