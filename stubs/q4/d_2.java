// Stand-in for the ad SDK's small helpers (ttdownloader internals, which no registry serves): g puts
// a value into a JSON object; j reads an installed package's version code (-1 when absent).
package q4;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    private d_2() {
    }

    public static void g(JSONObject json, String key, Object value) {
        if (json == null || key == null) return;
        try {
            json.putOpt(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static Object j(Context context, String packageName) {
        if (context == null || packageName == null) return -1;
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
