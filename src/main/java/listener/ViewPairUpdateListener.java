package listener;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Gives the animated alpha to a scene's view and to the child the fade targets in it (the child
 * may be missing from the layout).
 */
public final class ViewPairUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final View target;

    public ViewPairUpdateListener(View view, View target) {
        this.view = view;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        this.view.setAlpha(alpha);
        if (this.target != null) {
            this.target.setAlpha(alpha);
        }
    }
}
