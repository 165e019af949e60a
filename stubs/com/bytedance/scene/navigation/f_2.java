package com.bytedance.scene.navigation;

/**
 * Stand-in for the bytedance "scene" library's navigation operation (obfuscated as f_2): one
 * change of the stack, run by the navigation manager.
 */
public interface f_2 {
    void execute();
}
