package dagger.hilt.android.internal.managers;

/**
 * ActivityRetainedComponentManager's entry point into the singleton component (its own interface
 * sits in a package-private class, so the component implements it through this one).
 */
public interface RetainedComponentBuilderEntryPoint
        extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
