// Stand-in for the superad ad SDK's interstitial ad (com.superad.ad_lib), which no registry
// serves. Requesting the ad reports "no ad" to the listener and shows nothing.
package com.superad.ad_lib;

import android.content.Context;

import com.superad.ad_lib.listener.SuperHalfUnifiedInterstitialADListener;

public final class SuperHalfUnifiedInterstitialAD {
    public final long posId;

    public SuperHalfUnifiedInterstitialAD(Context context, long posId, SuperHalfUnifiedInterstitialADListener listener) {
        this.posId = posId;
        NoAd.post(() -> listener.onError(NoAd.CODE, NoAd.MESSAGE));
    }
}
