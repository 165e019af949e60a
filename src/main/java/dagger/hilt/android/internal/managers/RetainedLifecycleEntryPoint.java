package dagger.hilt.android.internal.managers;

/**
 * ActivityRetainedComponentManager's entry point into the retained component, read when the
 * retained component is cleared (its own interface sits in a package-private class).
 */
public interface RetainedLifecycleEntryPoint
        extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
