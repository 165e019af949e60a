/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.core;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppContext {
    private static Context context;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
