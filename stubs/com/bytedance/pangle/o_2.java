package com.bytedance.pangle;

import android.view.View;

/**
 * Stand-in for the bytedance "scene" library's animation info (obfuscated as
 * com.bytedance.pangle.o_2 where the navigation animations read it), written from its callers:
 * c is the scene's view (null when there is none), d the scene's state.
 */
public final class o_2 {
    public final View c;
    public final Object d;

    public o_2(View view, Object state) {
        this.c = view;
        this.d = state;
    }
}
