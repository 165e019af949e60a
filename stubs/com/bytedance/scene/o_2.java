package com.bytedance.scene;

/**
 * Stand-in for the bytedance "scene" library's root scope factory (obfuscated as o_2): makes the
 * scope of a root scene.
 */
public interface o_2 {
    p_2 a();
}
