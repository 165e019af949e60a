/*
 * Implements j_2 by exposing the wrapped navigation e_2 object and returning its c0() result when
 * the back button is pressed.
 */
package com.bytedance.scene;

public final class d_2 implements j_2 {
    public final com.bytedance.scene.navigation.e_2 a;

    public d_2(com.bytedance.scene.navigation.e_2 a) {
        this.a = a;
    }

    @Override
    public final com.bytedance.scene.navigation.e_2 a() {
        return a;
    }

    @Override
    public final boolean onBackPressed() {
        return a.c0();
    }
}
