package com.bytedance.scene;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the bytedance "scene" library's scope (obfuscated as p_2): a named scope with an
 * optional parent; {@code f} numbers the root scopes.
 */
public final class p_2 {
    public static final AtomicInteger f = new AtomicInteger();

    public final p_2 a;
    public final String b;

    public p_2(p_2 parent, String name) {
        this.a = parent;
        this.b = name;
    }
}
