package com.bytedance.scene.navigation;

/**
 * Stand-in for the bytedance "scene" library's translucent marker (obfuscated as n_2): a scene
 * pushed with it leaves the scene below visible and started (dialogs, bottom sheets).
 */
public interface n_2 {
}
