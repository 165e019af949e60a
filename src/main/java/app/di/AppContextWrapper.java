/*
 * Base Application that keeps one component manager, returns its component through
 * generatedComponent, and on the first onCreate casts that component to ApplicationEntryPoint
 * before the platform's onCreate runs.
 */
package app.di;

import android.app.Application;

import generated.GeneratedComponentProvider;
import top.calmetra.talnotia.MainApplication;
import ui.TaggedHolder;

public abstract class AppContextWrapper extends Application implements GeneratedComponentProvider {

    public final dagger.hilt.android.internal.managers.g_2 componentManager =
            new dagger.hilt.android.internal.managers.g_2(new TaggedHolder(22, this));

    @Override
    public final Object generatedComponent() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) componentManager.a();
            // Throws ClassCastException unless the concrete subclass is MainApplication.
            MainApplication instance = (MainApplication) this;
            entryPoint.getClass();
        }
        super.onCreate();
    }

    public boolean injected = false;
}
