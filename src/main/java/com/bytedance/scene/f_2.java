/*
 * Lifecycle that passes every call on to a LifecycleRegistry while keeping its own list of the
 * observers added through it; d(event) drives the registry's state.
 */
package com.bytedance.scene;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

public final class f_2 extends Lifecycle {
   public final LifecycleRegistry b;
   /**
    * Keeps observers in the order they were added; an observer added twice appears twice here,
    * though the registry keeps it only once, and each removal drops a single occurrence.
    */
   public final ArrayList<LifecycleObserver> c = new ArrayList();

   public f_2(LifecycleRegistry b) {
      this.b = b;
   }

   @Override
   public void addObserver(LifecycleObserver lifecycleObserver) {
      this.c.add(lifecycleObserver);
      this.b.addObserver(lifecycleObserver);
   }

   @Override
   public Lifecycle.State getCurrentState() {
      return this.b.getCurrentState();
   }

   @Override
   public void removeObserver(LifecycleObserver lifecycleObserver) {
      this.c.remove(lifecycleObserver);
      this.b.removeObserver(lifecycleObserver);
   }

   public final void d(Lifecycle.Event event) {
      this.b.handleLifecycleEvent(event);
   }
}
