package com.bytedance.scene.animation;

import android.view.View;

/**
 * Stand-in for the bytedance "scene" library's group animation type, written from its callers:
 * what a group scene plays on a child's view when it shows, hides or removes it.
 */
public interface AnimationOrAnimatorFactory {
    /** Plays the animation on view; enter is true when the view appears. */
    void play(View view, boolean enter);
}
