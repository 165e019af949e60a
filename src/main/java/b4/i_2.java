package b4;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Static functions that the shrinker merged under this name: S = AnimationUtils.loadAnimation
 * (the scene push animations that CardClickListener loads).
 */
public final class i_2 {
    private i_2() {
    }

    public static Animation S(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
