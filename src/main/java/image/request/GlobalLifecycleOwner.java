/*
 * LifecycleOwner whose lifecycle is the shared GlobalLifecycle; GlobalLifecycle.addObserver hands
 * its OWNER instance to observers.
 */
package image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override // androidx.lifecycle.LifecycleOwner
    public Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}
