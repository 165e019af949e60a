// Stand-in for the superad ad SDK's initialisation (com.superad.ad_lib), which no registry serves.
// Initialising always succeeds: the SDK is ready, it only never fills an ad (see SuperSplashAD and
// SuperHalfUnifiedInterstitialAD), so the app's own splash flow decides what comes next.
package com.superad.ad_lib;

import android.content.Context;

import com.superad.ad_lib.listener.ADInitListener;

public final class SuperAD {
    private SuperAD() {
    }

    public static void init(Context context, String appId, ADInitListener listener) {
        NoAd.post(listener::onSuccess);
    }
}
