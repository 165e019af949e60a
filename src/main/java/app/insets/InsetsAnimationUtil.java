/*
 * Static helpers that walk a view tree and deliver window-insets animation events to
 * InsetsAnimationCallback objects, found through an InsetsListener stored as a view tag. Each
 * dispatcher first calls the view's callback, if there is one, then recurses into the children of
 * a ViewGroup. A callback whose dispatchMode is 0 stops the walk below its view. The shared
 * interpolators are picked per animation by InsetsListener, and dispatchApplyInsets lets a tag
 * bypass the view's own insets handling.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import app.motion.CurveInterpolator;
import app.transition.text.TaggedHolder;

import java.util.List;

public final class InsetsAnimationUtil
extends UiState {
    public static final PathInterpolator EMPHASIZED_INTERPOLATOR;
    public static final CurveInterpolator SHARP_INTERPOLATOR;
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;

    static {
        // Both control points have x 0, so the curve climbs very steeply at first, and the y of
        // 1.1 lets it slightly exceed 1 before ending at 1.
        EMPHASIZED_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
        SHARP_INTERPOLATOR = new CurveInterpolator();
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    }

    public InsetsAnimationUtil(int n, Interpolator interpolator, long l) {
        super(n, interpolator, l);
    }

    public static void dispatchPrepare(View view, InsetsAnimation animation) {
        InsetsAnimationCallback callback = InsetsAnimationUtil.getListener(view);
        if (callback != null) {
            callback.onPrepare();
            // A mode-0 callback consumes the event, so its descendants are not visited; any other
            // mode lets the children receive it too.
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int n = 0;
            while (n < group.getChildCount()) {
                InsetsAnimationUtil.dispatchPrepare(group.getChildAt(n), animation);
                ++n;
            }
        }
    }

    public static void dispatchInsets(View view, InsetsAnimation animation, WindowInsets windowInsets, boolean skipCallbacks) {
        boolean skipChildren;
        InsetsAnimationCallback callback = InsetsAnimationUtil.getListener(view);
        if (callback != null) {
            callback.dispatchedInsets = windowInsets;
            // This walk never stops early. Below a mode-0 callback, descendants still get
            // dispatchedInsets recorded, but with skipCallbacks true their onInsetsDispatched is
            // not called.
            if (!skipCallbacks) {
                callback.onInsetsDispatched();
                skipChildren = callback.dispatchMode == 0;
            } else {
                skipChildren = skipCallbacks;
            }
        } else {
            skipChildren = skipCallbacks;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int n = 0;
            while (n < group.getChildCount()) {
                InsetsAnimationUtil.dispatchInsets(group.getChildAt(n), animation, windowInsets, skipChildren);
                ++n;
            }
        }
    }

    public static void dispatchProgress(View view, CompatInsets insets, List list) {
        InsetsAnimationCallback callback = InsetsAnimationUtil.getListener(view);
        if (callback != null) {
            // The callback may transform the insets, and the value it returns is what this view's
            // descendants receive.
            insets = callback.onProgress(insets, list);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int n = 0;
            while (n < group.getChildCount()) {
                InsetsAnimationUtil.dispatchProgress(group.getChildAt(n), insets, list);
                ++n;
            }
        }
    }

    public static void dispatchAnimationStart(View view, InsetsAnimation animation, TaggedHolder taggedHolder) {
        InsetsAnimationCallback callback = InsetsAnimationUtil.getListener(view);
        if (callback != null) {
            callback.onStart(taggedHolder);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int n = 0;
            while (n < group.getChildCount()) {
                InsetsAnimationUtil.dispatchAnimationStart(group.getChildAt(n), animation, taggedHolder);
                ++n;
            }
        }
    }

    public static WindowInsets dispatchApplyInsets(View view, WindowInsets windowInsets) {
        // A view carrying this tag keeps its own onApplyWindowInsets from running, and the insets
        // pass through unchanged.
        if (view.getTag(2131363688) != null) {
            return windowInsets;
        }
        return view.onApplyWindowInsets(windowInsets);
    }

    public static InsetsAnimationCallback getListener(View view) {
        // Yields null unless the tag holds an InsetsListener, so views without one are only
        // traversed.
        Object tag = view.getTag(2131363698);
        if (!(tag instanceof InsetsListener)) return null;
        InsetsListener listener = (InsetsListener)tag;
        return listener.callback;
    }
}
