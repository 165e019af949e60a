package G0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Static functions that the shrinker merged under one name; W hands on to
 * androidx.viewbinding.ViewBindings.findChildViewById.
 */
public final class f_2 {
    private f_2() {
    }

    public static <T extends View> T W(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
