package com.bytedance.scene;

/**
 * Stand-in for the bytedance "scene" library's restore switch (obfuscated as n_2): a root scene
 * that is told not to restore its children from saved state.
 */
public interface n_2 {
    void c();
}
