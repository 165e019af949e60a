// Stand-in for the ad SDK's download-event helpers (ttdownloader internals, which no registry
// serves): f and n add a download record's fields to an event's JSON.
package b4;

import org.json.JSONObject;

public final class c_2 {
    private c_2() {
    }

    public static void f(O4.b_2 info, JSONObject json) {
        if (info == null || json == null) return;
        q4.d_2.g(json, "download_id", info.v());
        q4.d_2.g(json, "download_status", info.x());
    }

    public static void n(O4.b_2 info, JSONObject json) {
        if (info == null || json == null) return;
        q4.d_2.g(json, "download_length", info.p());
        q4.d_2.g(json, "download_apk_size", info.j0);
    }
}
