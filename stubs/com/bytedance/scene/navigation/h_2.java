package com.bytedance.scene.navigation;

/**
 * Stand-in for the bytedance "scene" library's remove operation (obfuscated as h_2): takes one
 * scene out of the navigation stack, wherever it stands.
 */
public final class h_2 implements f_2 {
    public final j_2 a;
    public final com.bytedance.scene.h_2 b;

    public h_2(j_2 manager, com.bytedance.scene.h_2 scene) {
        this.a = manager;
        this.b = scene;
    }

    @Override
    public void execute() {
        this.a.a.removeRecord(this.b);
    }
}
