package com.bytedance.scene;

/**
 * Stand-in for the bytedance "scene" library's scene delegate (obfuscated as j_2): what an
 * activity keeps after setting up its navigation scene.
 */
public interface j_2 {
    /** The navigation scene, or null once the host is gone. */
    com.bytedance.scene.navigation.e_2 a();

    /** True when the navigation scene consumed the back press. */
    boolean onBackPressed();

    default com.bytedance.scene.navigation.e_2 getNavigationScene() {
        return a();
    }
}
