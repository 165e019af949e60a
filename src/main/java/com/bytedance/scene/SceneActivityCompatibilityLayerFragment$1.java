/*
 * Lifecycle observer that reacts only to ON_DESTROY, where its handler throws a
 * NullPointerException through throw null.
 */
package com.bytedance.scene;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class SceneActivityCompatibilityLayerFragment$1 implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        throw null;
    }
}
