package com.bytedance.scene.navigation;

import com.bytedance.scene.h_2;

/**
 * Stand-in for the bytedance "scene" library's NavigationSceneGetter, written from its callers:
 * the navigation scene that holds a scene.
 */
public final class NavigationSceneGetter {
    private NavigationSceneGetter() {
    }

    public static e_2 getNavigationScene(h_2 scene) {
        return scene.getNavigationScene();
    }

    public static e_2 requireNavigationScene(h_2 scene) {
        e_2 navigationScene = scene.getNavigationScene();
        if (navigationScene == null) {
            throw new IllegalStateException("Scene " + scene + " is not a child of NavigationScene");
        }
        return navigationScene;
    }
}
