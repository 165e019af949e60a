/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download4;

import android.content.Context;

import org.json.JSONObject;

public final class AdGlobals {
    public static JSONObject config = new JSONObject();
    private static Context context;
    public static app.media.MediaServiceHub eventHub;

    private AdGlobals() {
    }

    public static Context getContext() {
        return context;
    }

    public static JSONObject getConfig() {
        return config;
    }
}
