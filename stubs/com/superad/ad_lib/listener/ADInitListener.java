// Stand-in for the superad ad SDK's init callback (com.superad.ad_lib), which no registry serves.
// Implemented by the app's AdInitCallback.
package com.superad.ad_lib.listener;

public interface ADInitListener {
    void onSuccess();

    void onError(int code, String message);
}
