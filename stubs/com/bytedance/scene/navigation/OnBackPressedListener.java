package com.bytedance.scene.navigation;

/**
 * Stand-in for the bytedance "scene" library's back-press listener, written from its callers:
 * registered on a navigation scene for a scene; true means the press was consumed.
 */
public interface OnBackPressedListener {
    boolean onBackPressed();
}
