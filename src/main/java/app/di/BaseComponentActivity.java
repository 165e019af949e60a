/*
 * Base ComponentActivity that lazily builds one component manager per activity and registers a
 * context-available listener from its instance initializer. It also ties a SavedStateHandleHolder
 * to the activity lifecycle. onCreate takes the holder from the manager and fills its extras when
 * it is invalid, and onDestroy clears it. The default ViewModel factory is the superclass factory
 * wrapped by DefaultViewModelFactories.getActivityFactory.
 */
package app.di;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import generated.GeneratedComponentProvider;
import ui.ContextAvailableListener;

public abstract class BaseComponentActivity extends ComponentActivity implements GeneratedComponentProvider {

    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;

    public final Object componentLock = new Object();

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder retainedHolder;

    public final dagger.hilt.android.internal.managers.b_2 getComponentManager() {
        // Double-checked locking: the field is volatile, so the second null check inside the lock
        // sees a manager that another thread has just built, and at most one manager is created.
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
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is taken only when the Application provides a generated component; otherwise
        // retainedHolder stays null and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentProvider) {
            retainedHolder = getComponentManager().getSavedStateHandleHolder();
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
