/*
 * Base AppCompatActivity with the same component wiring as the ComponentActivity base. It has a
 * lazily built component manager, and its instance initializer registers a context-available
 * listener tagged 2. A SavedStateHandleHolder is taken in onCreate and cleared in onDestroy. Its
 * default ViewModel factory is the superclass factory passed through DefaultViewModelFactories.
 */
package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import generated.GeneratedComponentProvider;
import androidx.appcompat.app.AppCompatActivity;
import ui.ContextAvailableListener;

public abstract class BaseSplashActivity extends AppCompatActivity implements GeneratedComponentProvider {

    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    public final Object componentLock = new Object();

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedHolder;

    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        // Checked again inside the lock because another thread may have set the volatile field
        // between the first check and taking componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().a();
    }

    public boolean injected = false;

    {
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentProvider) {
            retainedHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras from getDefaultViewModelCreationExtras are written only when the holder
            // reports itself invalid, so a valid holder keeps the extras it already has.
            if (retainedHolder.isInvalid()) {
                retainedHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (retainedHolder != null) {
            retainedHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
