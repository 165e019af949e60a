package com.bytedance.scene;

import app.download4.CompatDelegate;
import app.state.StateHolder;

/**
 * Stand-in for the bytedance "scene" library's fragment host config (obfuscated as l_2), written
 * from c_2: the container view id a in the activity held by b, the scene c, its root scope
 * factory d, whether saved state is restored (e), and the host state holder f.
 */
public final class l_2 {
    public final int a;
    public final CompatDelegate b;
    public final h_2 c;
    public final o_2 d;
    public final boolean e;
    public final StateHolder f;

    public l_2(int a, CompatDelegate b, h_2 c, o_2 d, boolean e, StateHolder f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
