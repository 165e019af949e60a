package E;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Static functions that the shrinker merged under one name: a hands on to
 * androidx.core.content.res.ResourcesCompat.getDrawable.
 */
public final class j_2 {
    private j_2() {
    }

    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
