// Stand-in for the superad ad SDK's splash ad (com.superad.ad_lib), which no registry serves.
// Requesting the ad reports "no ad" to the listener, so the splash goes on as when no ad is filled;
// the container is left as it is.
package com.superad.ad_lib;

import android.content.Context;
import android.view.ViewGroup;

import com.superad.ad_lib.listener.SuperSplashADListener;

public final class SuperSplashAD {
    public final long posId;

    public SuperSplashAD(Context context, ViewGroup container, long posId, SuperSplashADListener listener) {
        this.posId = posId;
        NoAd.post(() -> listener.onError(NoAd.CODE, NoAd.MESSAGE));
    }
}
