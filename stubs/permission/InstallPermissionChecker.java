/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package permission;

import android.content.Context;

public final class InstallPermissionChecker {
    private InstallPermissionChecker() {
    }

    /** No silent install is allowed here. */
    public static boolean isAllowed(Context context) {
        return false;
    }
}
