/*
 * Runnable with two unrelated jobs, selected by a mode that each constructor fixes. Mode 0 tells
 * callbacks that an insets animation is starting, then starts its ValueAnimator. Mode 1 re-enables
 * touches on a TouchGateFrameLayout, may remove a view from an overlay, and runs a follow-up task.
 * The fields are typed Object and cast back in run, so each one must hold the type its constructor
 * stored there.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.view.View;

import app.download.AppTask;
import app.overlay.OverlayHost;
import app.swipeback.TouchGateFrameLayout;
import app.transition.text.TaggedHolder;

public final class WindowInsetsRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final View view;
    public final Object first;
    public final Object second;
    public final Object last;

    public WindowInsetsRunnable(InsetsListener insetsListener, View view, InsetsAnimation animation, TaggedHolder taggedHolder, ValueAnimator valueAnimator) {
        this.mode = 0;
        this.target = insetsListener;
        this.view = view;
        this.first = animation;
        this.second = taggedHolder;
        this.last = valueAnimator;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        Object lastValue = this.last;
        View view = this.view;
        Object secondValue = this.second;
        Object firstValue = this.first;
        Object targetValue = this.target;
        switch (currentMode) {
            // Callbacks get the start event with the bounds before the ValueAnimator begins
            // producing fractions.
            case 0:
                TaggedHolder taggedHolder = (TaggedHolder) secondValue;
                InsetsAnimation animation = (InsetsAnimation) firstValue;
                InsetsAnimationUtil.dispatchAnimationStart(view, animation, taggedHolder);
                ((ValueAnimator) lastValue).start();
                return;
            default:
                com.bytedance.scene.navigation.e_2 navigationSceneImpl = (com.bytedance.scene.navigation.e_2) firstValue;
                ((TouchGateFrameLayout) navigationSceneImpl.d).touchEnabled = true;
                Object state = ((com.bytedance.pangle.o_2) secondValue).d;
                // The view leaves the container's overlay only when this state value is below 1;
                // the task stored in last runs afterwards either way.
                if (((com.bytedance.scene.s_2) state).a < 1) {
                    ((OverlayHost) targetValue).container.getOverlay().remove(view);
                }
                Runnable runnable = (Runnable) lastValue;
                runnable.run();
                return;
        }
    }

    /**
     * run casts last to Runnable, so the AppTask passed here must also be a Runnable.
     */
    public WindowInsetsRunnable(OverlayHost overlayHost, com.bytedance.scene.navigation.e_2 navigationScene, com.bytedance.pangle.o_2 plugin, View view, AppTask task) {
        this.mode = 1;
        this.target = overlayHost;
        this.first = navigationScene;
        this.second = plugin;
        this.view = view;
        this.last = task;
    }
}
