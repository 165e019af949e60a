/*
 * Lifecycle fixed at RESUMED that keeps no observers, so each added observer gets its start-up
 * callbacks at once and never any later event.
 */
package image.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalLifecycle extends Lifecycle {
    /**
     * INSTANCE is created before OWNER, and OWNER.getLifecycle returns INSTANCE.
     */
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner OWNER = new GlobalLifecycleOwner();

    // Observers are moved straight to the resumed state.
    @Override // androidx.lifecycle.Lifecycle
    public void addObserver(LifecycleObserver observer) {
        // Plain LifecycleObserver has no callback methods, and only DefaultLifecycleObserver
        // offers the onCreate, onStart and onResume calls used below, so any other type is
        // rejected with IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
        GlobalLifecycleOwner globalLifecycleOwner = OWNER;
        Intrinsics.checkNotNullParameter(globalLifecycleOwner, "owner");
        // onCreate, onStart and onResume are called in the normal order.
        defaultLifecycleObserver.onCreate(globalLifecycleOwner);
        defaultLifecycleObserver.onStart(globalLifecycleOwner);
        defaultLifecycleObserver.onResume(globalLifecycleOwner);
    }

    @Override // androidx.lifecycle.Lifecycle
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    /**
     * addObserver stores nothing, so there is nothing to remove.
     */
    @Override // androidx.lifecycle.Lifecycle
    public void removeObserver(LifecycleObserver observer) {
    }

    /**
     * The fixed string names the class, not the instance.
     */
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
