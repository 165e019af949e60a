package H5;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Static functions that the shrinker merged under one name: k hands on to
 * androidx.appcompat.content.res.AppCompatResources.getDrawable.
 */
public final class F_2 {
    private F_2() {
    }

    public static Drawable k(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
