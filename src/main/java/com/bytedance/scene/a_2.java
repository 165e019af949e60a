/*
 * Immutable holder that groups an i_2 object, an activity, a lifecycle owner and a scene holder,
 * all set once by the constructor.
 */
package com.bytedance.scene;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import app.player.jobs.SceneHolder;

public final class a_2 {
    public final i_2 a;
    public final Activity b;
    public final LifecycleOwner c;
    public final SceneHolder d;

    public a_2(i_2 a, Activity b, LifecycleOwner c, SceneHolder d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
