/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download4;

import android.os.Handler;

public final class SilentInstallManager {
    public static volatile SilentInstallManager instance;
    public Handler handler;
    public long lastTime;
}
