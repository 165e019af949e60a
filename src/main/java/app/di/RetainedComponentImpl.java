/*
 * Builds the per-activity retained component: ConverterFactory.retainedComponentBuilder() returns
 * a Builder, the caller sets the saved-state holder and calls build(), and the resulting component
 * hands out activity builders that reach back to the same singleton ConverterFactory.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.RetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * The component that lives as long as an activity across configuration changes: it builds the
 * activity components and owns the lifecycle that is cleared when the activity finishes.
 */
public final class RetainedComponentImpl implements ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint, RetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    public final ConverterFactory component;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Made together with the component, so getActivityRetainedLifecycle returns this same instance
     * for the component's whole life.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public RetainedComponentImpl(ConverterFactory component, SavedStateHandleHolder savedStateHandleHolder) {
        this.component = component;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A fresh builder on every call; it carries only the singleton component, not the
        // saved-state holder.
        return new ActivityComponentImpl.Builder(component);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    /** Builder that the singleton component hands to ActivityRetainedComponentManager. */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final ConverterFactory component;
        public SavedStateHandleHolder holder;

        public Builder(ConverterFactory component) {
            this.component = component;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // Stored until build(); returning this lets the call chain into build(), and a later
            // call replaces an earlier holder.
            this.holder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each build() makes a separate retained component with its own lifecycle over the
            // same singleton; if no holder was set, null is passed.
            return new RetainedComponentImpl(component, holder);
        }
    }
}
