package ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.BaseComponentActivity;
import app.di.BaseSplashActivity;

/**
 * Injects an activity as soon as its context is available, once: kind 1 a BaseComponentActivity,
 * kind 2 a BaseSplashActivity. Their activity component is made here (they have no injected
 * fields of their own).
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    private final Object activity;
    private final int kind;

    public ContextAvailableListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (kind == 1) {
            BaseComponentActivity target = (BaseComponentActivity) activity;
            if (!target.injected) {
                target.injected = true;
                target.generatedComponent();
            }
        } else {
            BaseSplashActivity target = (BaseSplashActivity) activity;
            if (!target.injected) {
                target.injected = true;
                target.generatedComponent();
            }
        }
    }
}
