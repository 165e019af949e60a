package com.bytedance.scene.navigation;

import com.bytedance.scene.h_2;

/**
 * Stand-in for the bytedance "scene" library's navigation manager (obfuscated as j_2): runs the
 * operations of its navigation scene {@code a}; e() is the top scene, g removes a back listener.
 */
public final class j_2 {
    public final e_2 a;

    public j_2(e_2 navigationScene) {
        this.a = navigationScene;
    }

    /** The top scene, or null when the stack is empty. */
    public h_2 e() {
        m_2 top = this.a.topRecord();
        return top == null ? null : top.a;
    }

    /** Removes a back-press listener. */
    public void g(OnBackPressedListener listener) {
        this.a.removeOnBackPressedListener(listener);
    }

    /** Runs an operation. */
    public void h(f_2 operation) {
        operation.execute();
    }
}
