package b4;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for the obfuscated helper b4.i_2 as the scene-opening callers use it: S loads an
 * animation resource for the navigation animation z2.d_2.
 */
public final class i_2 {
    private i_2() {
    }

    public static Animation S(Context context, int animRes) {
        return AnimationUtils.loadAnimation(context, animRes);
    }
}
