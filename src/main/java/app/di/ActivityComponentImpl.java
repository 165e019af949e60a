package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * The activity-scoped component: it gives Hilt's default view-model factory of the activity the
 * view models of ViewModelMap, built by a view-model component over the singleton component.
 */
public final class ActivityComponentImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        top.calmetra.talnotia.player.PlayerActivity_GeneratedInjector {
    public final ConverterFactory component;
    public final Activity activity;

    public ActivityComponentImpl(ConverterFactory component, Activity activity) {
        this.component = component;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelMap.keys(), new ViewModelModule(component));
    }

    /** PlayerActivity's download manager (it resumes the paused downloads). */
    @Override
    public void injectPlayerActivity(top.calmetra.talnotia.player.PlayerActivity activity) {
        activity.videoDownloadDispatcher = component.downloadManager2();
    }

    /** Builder that the retained component hands to ActivityComponentManager. */
    public static final class Builder implements ActivityComponentBuilder {
        public final ConverterFactory component;
        public Activity activity;

        public Builder(ConverterFactory component) {
            this.component = component;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponentImpl(component, activity);
        }
    }
}
