/*
 * Turns window-insets changes on a laid-out view into a 160 ms animation. It remembers the last
 * insets seen and compares each new set against them, type bit by type bit from 1 to 256. For the
 * changed types it builds an InsetsAnimation, a ValueAnimator and a lower/upper bound pair.
 * Callbacks are notified through InsetsAnimationUtil, and the start step goes to
 * AttemptResult.schedule as a WindowInsetsRunnable. Every path ends by passing the insets on
 * through dispatchApplyInsets.
 */
package app.insets;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import app.download4.CompatDelegate;
import app.geometry.EdgeInsets;
import app.transition.text.TaggedHolder;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsAnimationCallback callback;
    public CompatInsets lastInsets;

    public InsetsListener(View view, InsetsAnimationCallback callback) {
        this.callback = callback;
        WeakHashMap weakHashMap = ViewCompat2.viewMap;
        CompatInsets rootInsets = UpdateRepository.getRootWindowInsets(view);
        // The first baseline is a copy of the root insets made through CompatDelegate, or null
        // when the view has none yet.
        rootInsets = rootInsets != null ? new CompatDelegate(rootInsets).build() : null;
        this.lastInsets = rootInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before layout, nothing animates; the incoming insets just become the new baseline.
        if (!view.isLaidOut()) {
            this.lastInsets = CompatInsets.of(view, windowInsets);
            return InsetsAnimationUtil.dispatchApplyInsets(view, windowInsets);
        }
        CompatInsets targetInsets = CompatInsets.of(view, windowInsets);
        if (this.lastInsets == null) {
            WeakHashMap weakHashMap = ViewCompat2.viewMap;
            this.lastInsets = UpdateRepository.getRootWindowInsets(view);
        }
        // If there is still no baseline after asking the root, these insets become it without
        // animating.
        if (this.lastInsets == null) {
            this.lastInsets = targetInsets;
            return InsetsAnimationUtil.dispatchApplyInsets(view, windowInsets);
        }
        InsetsAnimationCallback cb = InsetsAnimationUtil.getListener(view);
        // If the callback already received exactly these insets, the earlier dispatchInsets call
        // has run for them, so no second animation starts.
        if (cb != null && Objects.equals(cb.dispatchedInsets, windowInsets)) {
            return InsetsAnimationUtil.dispatchApplyInsets(view, windowInsets);
        }
        CompatInsets previousInsets = this.lastInsets;
        int type = 1;
        int changedTypes = 0;
        InsetsImpl targetImpl;
        // Collect every inset type whose value changed.
        while (true) {
            targetImpl = targetInsets.impl;
            // Types are single bits 1, 2, 4 up to 256; if only bits 1 and 8 differ, for example,
            // changedTypes ends up as 9.
            if (type > 256) {
                break;
            }
            if (!targetImpl.getInsets(type).equals(previousInsets.impl.getInsets(type))) {
                changedTypes |= type;
            }
            type <<= 1;
        }
        if (changedTypes == 0) {
            return InsetsAnimationUtil.dispatchApplyInsets(view, windowInsets);
        }
        CompatInsets startInsets = this.lastInsets;
        // When bit 8 changed, a growing bottom inset uses the emphasized curve and a shrinking one
        // the sharp curve; changes without bit 8 decelerate.
        Interpolator interpolator = (changedTypes & 8) != 0 ? (targetImpl.getInsets(8).bottom > startInsets.impl.getInsets(8).bottom ? InsetsAnimationUtil.EMPHASIZED_INTERPOLATOR : InsetsAnimationUtil.SHARP_INTERPOLATOR) : InsetsAnimationUtil.DECELERATE_INTERPOLATOR;
        InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, 160L);
        animation.impl.setFraction(0.0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animation.impl.getDurationMillis());
        // Bounds are the per-edge minimum and maximum of the start and target insets; a bottom
        // going from 0 to 300 gives 0 in the lower bound and 300 in the upper.
        EdgeInsets targetBounds = targetImpl.getInsets(changedTypes);
        EdgeInsets startBounds = startInsets.impl.getInsets(changedTypes);
        int minLeft = Math.min(targetBounds.left, startBounds.left);
        int minTop = Math.min(targetBounds.top, startBounds.top);
        int minRight = Math.min(targetBounds.right, startBounds.right);
        int minBottom = Math.min(targetBounds.bottom, startBounds.bottom);
        EdgeInsets lowerBound = EdgeInsets.of(minLeft, minTop, minRight, minBottom);
        int maxLeft = Math.max(targetBounds.left, startBounds.left);
        int maxTop = Math.max(targetBounds.top, startBounds.top);
        int maxRight = Math.max(targetBounds.right, startBounds.right);
        int maxBottom = Math.max(targetBounds.bottom, startBounds.bottom);
        EdgeInsets upperBound = EdgeInsets.of(maxLeft, maxTop, maxRight, maxBottom);
        TaggedHolder bounds = new TaggedHolder(4, lowerBound, upperBound);
        // Records the target insets on every callback before the animation starts, which is what
        // the equality check above relies on.
        InsetsAnimationUtil.dispatchInsets(view, animation, windowInsets, false);
        valueAnimator.addUpdateListener(new InsetsUpdateListener(animation, targetInsets, startInsets, changedTypes, view));
        valueAnimator.addListener(new InsetsAnimatorListener(1, this, animation, view));
        AttemptResult.schedule(view, new WindowInsetsRunnable(this, view, animation, bounds, valueAnimator));
        // The target becomes the baseline at once, so a change that arrives mid-animation is
        // measured from this target, not from the value on screen.
        this.lastInsets = targetInsets;
        return InsetsAnimationUtil.dispatchApplyInsets(view, windowInsets);
    }
}
