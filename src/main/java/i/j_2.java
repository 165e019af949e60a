package i;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Hands on to androidx.appcompat.app.AlertDialog.Builder under the shrunk name the code uses:
 * a(text, listener) = setNegativeButton, b(text, listener) = setPositiveButton, c = show. The
 * shrunk code writes the message into the builder's parameters directly (a.f); c passes it on.
 */
public class j_2 {
    public final AlertDialog.Builder builder;
    public final Params a = new Params();

    public j_2(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public j_2 setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public final void a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public final void b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public final AlertDialog c() {
        if (a.f != null) {
            builder.setMessage(a.f);
        }
        return builder.show();
    }

    /** The builder's parameters as the shrunk code reaches them: f = the message. */
    public static final class Params {
        public CharSequence f;
    }
}
