// Stand-in for the superad ad SDK's splash-ad callback (com.superad.ad_lib), which no registry
// serves. The stand-in SDK fills no ad, so onError is the only call it makes.
package com.superad.ad_lib.listener;

public interface SuperSplashADListener {
    void onError(int code, String message);
}
