// Stand-in for the pangle plugin SDK's logger (com.bytedance.pangle, which no registry serves): the
// two calls the plugin-install code makes, written to the Android log.
package com.bytedance.pangle.log;

import android.util.Log;

public final class ZeusLogger {
    private ZeusLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void errReport(String tag, String message) {
        Log.e(tag, message);
    }
}
