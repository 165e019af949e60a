/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.core;

import android.content.Context;

public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public static ConfigLoader get(Context context) {
        return INSTANCE;
    }
}
