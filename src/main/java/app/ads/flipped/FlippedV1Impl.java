package app.ads.flipped;

import android.util.Log;

import com.superad.ad_lib.listener.SuperHalfUnifiedInterstitialADListener;

/**
 * The listener of the home and search interstitial adverts (and one of the modules the singleton
 * component is built with). An advert that cannot be shown is only logged: the screen goes on.
 */
public final class FlippedV1Impl implements SuperHalfUnifiedInterstitialADListener {

    @Override
    public void onError(int code, String message) {
        Log.e("ad_interstitial", code + " " + message);
    }
}
