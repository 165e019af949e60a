// Part of the stand-in for the superad ad SDK (com.superad.ad_lib), which no registry serves:
// the "no ad" answer every ad request of the stand-in gets, delivered on the main thread as an SDK
// delivers its callbacks.
package com.superad.ad_lib;

import android.os.Handler;
import android.os.Looper;

final class NoAd {
    static final int CODE = 5004;
    static final String MESSAGE = "没有广告";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAd() {
    }

    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
