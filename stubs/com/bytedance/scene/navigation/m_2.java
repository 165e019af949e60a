package com.bytedance.scene.navigation;

/**
 * Stand-in for the bytedance "scene" library's navigation record (obfuscated as m_2): a scene on
 * the stack with how it was pushed and the result it set.
 */
public final class m_2 {
    public final com.bytedance.scene.h_2 a;
    public final boolean translucent;
    public final com.bytedance.scene.animation.NavigationAnimationExecutor animation;
    public final PushResultCallback callback;
    public Object result;

    public m_2(com.bytedance.scene.h_2 scene, boolean translucent,
               com.bytedance.scene.animation.NavigationAnimationExecutor animation, PushResultCallback callback) {
        this.a = scene;
        this.translucent = translucent;
        this.animation = animation;
        this.callback = callback;
    }
}
