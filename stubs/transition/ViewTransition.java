package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bytedance.pangle.o_2;
import com.bytedance.scene.animation.NavigationAnimationExecutor;

/**
 * Stand-in for the bytedance "scene" library's animator-based navigation animation (named
 * transition.ViewTransition where the app extends it), written from its callers: a push plays the
 * appear animator and a pop the disappear animator, each made from the old and the new top view;
 * onTransitionStart runs as it starts and onTransitionEnd once it ends.
 */
public abstract class ViewTransition extends NavigationAnimationExecutor {

    public abstract Animator createAppearAnimator(o_2 from, o_2 to);

    public abstract Animator createDisappearAnimator(o_2 from, o_2 to);

    public void onTransitionStart() {
    }

    public void onTransitionEnd() {
    }

    @Override
    public void executePushChange(View from, View to) {
        play(createAppearAnimator(new o_2(from, null), new o_2(to, null)));
    }

    @Override
    public void executePopChange(View from, View to) {
        play(createDisappearAnimator(new o_2(from, null), new o_2(to, null)));
    }

    private void play(Animator animator) {
        onTransitionStart();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onTransitionEnd();
            }
        });
        animator.start();
    }
}
