package N;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * androidx.core.view.ViewCompat's static functions under their shrunk names: q = setBackground,
 * m = postOnAnimation.
 */
public final class L_2 {
    private L_2() {
    }

    public static void q(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }

    public static void m(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
