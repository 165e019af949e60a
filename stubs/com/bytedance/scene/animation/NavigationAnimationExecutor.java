package com.bytedance.scene.animation;

import android.view.View;

/**
 * Stand-in for the bytedance "scene" library's navigation animation type, written from its
 * callers: what a navigation scene plays when a push or a pop changes the top scene's view.
 */
public abstract class NavigationAnimationExecutor {
    /** Plays the push change: from is the old top view (may be null), to the new one. */
    public void executePushChange(View from, View to) {
    }

    /** Plays the pop change: from is the view going away, to the one below (may be null). */
    public void executePopChange(View from, View to) {
    }
}
