/*
 * When the owner in field a reaches ON_DESTROY, this observer stops observing that owner and
 * removes the holder in field b from the collection in field c of the i_2 object.
 */
package com.bytedance.scene;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.player.jobs.SceneHolder;

class SceneActivityCompatibilityLayerFragment$4 implements LifecycleObserver {
    public final i_2 c;
    public final LifecycleOwner a;
    public final SceneHolder b;

    public SceneActivityCompatibilityLayerFragment$4(i_2 c, LifecycleOwner a, SceneHolder b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Removing itself first means no later events from that owner reach this observer after
        // the cleanup.
        a.getLifecycle().removeObserver(this);
        c.c.remove(b);
    }
}
