package ui;

import android.content.Context;

/** The same dialog builder as i.j_2 (androidx.appcompat.app.AlertDialog.Builder), under the name these callers use. */
public final class j_2 extends i.j_2 {

    public j_2(Context context) {
        super(context);
    }

    @Override
    public j_2 setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }
}
