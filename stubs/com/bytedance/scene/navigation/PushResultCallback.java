package com.bytedance.scene.navigation;

/**
 * Stand-in for the bytedance "scene" library's push result callback, written from its callers:
 * told the result a pushed scene set (or null) when it is popped.
 */
public interface PushResultCallback {
    void onResult(Object result);
}
