/*
 * Transition whose disappear animator hides the start view at once and whose appear animator runs
 * decelerating values from 0 up to the end view's alpha. On every frame those values go to a
 * ViewPairUpdateListener that holds the end view and its child with targetViewId. The start and
 * end hooks do nothing.
 */
package ui.animation;

import listener.ViewPairUpdateListener;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.pangle.o_2;

import transition.ViewTransition;

public final class FadeTransition extends ViewTransition {

    public final int targetViewId;

    public FadeTransition(int viewId) {
        this.targetViewId = viewId;
    }

    @Override
    public void onTransitionStart() {
    }

    @Override
    public void onTransitionEnd() {
    }

    @Override
    public Animator createDisappearAnimator(o_2 plugin, o_2 endValues) {
        Object endView = plugin.c;
        ((View) endView).setAlpha(0.0f);
        endView = plugin.c;
        // Alpha was just set to 0, so getAlpha returns 0 and the 1 ms animator runs from 0 to 0;
        // the view disappears at once instead of fading.
        android.animation.ValueAnimator va = ValueAnimator.ofFloat(((View) endView).getAlpha(), 0.0f);
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(1L);
        return va;
    }

    @Override
    public Animator createAppearAnimator(o_2 plugin, o_2 endValues) {
        View endView = (View) endValues.c;
        // 按 id 查找目标子视图
        View fadeTarget = endView.findViewById(this.targetViewId);
        // For a fully opaque view this runs from 0 to 1 over 150 ms; if no child has targetViewId,
        // findViewById returns null and the listener receives null as its second view.
        android.animation.ValueAnimator va = ValueAnimator.ofFloat(0.0f, endView.getAlpha());
        va.addUpdateListener(new ViewPairUpdateListener(endView, fadeTarget));
        va.setInterpolator(new DecelerateInterpolator());
        va.setDuration(150L);
        return va;
    }
}
