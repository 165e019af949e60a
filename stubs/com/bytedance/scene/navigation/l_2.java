package com.bytedance.scene.navigation;

/**
 * Stand-in for the bytedance "scene" library's back-press listener under its obfuscated name
 * (l_2): the same listener as {@link OnBackPressedListener}.
 */
public interface l_2 extends OnBackPressedListener {
}
