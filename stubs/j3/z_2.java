// Stand-in for the ad SDK's JSON helpers (ttdownloader internals, which no registry serves).
package j3;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class z_2 {
    private z_2() {
    }

    /** The first of the labels that is not empty, or the last one. */
    public static String e(String... labels) {
        for (String label : labels) {
            if (label != null && !label.isEmpty()) return label;
        }
        return labels.length == 0 ? null : labels[labels.length - 1];
    }

    /** Copies every key of from into to. */
    public static void h(JSONObject from, JSONObject to) {
        if (from == null || to == null) return;
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    /** A new object holding the keys of both, second winning. */
    public static JSONObject f(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        h(first, merged);
        h(second, merged);
        return merged;
    }
}
