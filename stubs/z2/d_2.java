package z2;

import android.view.View;
import android.view.animation.Animation;

import com.bytedance.scene.animation.NavigationAnimationExecutor;

/**
 * Stand-in for the bytedance "scene" library's animation-resource navigation animation (obfuscated
 * as z2.d_2): b plays on the view that comes to the top, c on the view that leaves it.
 */
public final class d_2 extends NavigationAnimationExecutor {
    public Animation b;
    public Animation c;

    @Override
    public void executePushChange(View from, View to) {
        if (this.b != null) {
            to.startAnimation(this.b);
        }
        if (from != null && this.c != null) {
            from.startAnimation(this.c);
        }
    }

    @Override
    public void executePopChange(View from, View to) {
        if (this.c != null) {
            from.startAnimation(this.c);
        }
        if (to != null && this.b != null) {
            to.startAnimation(this.b);
        }
    }
}
