// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), which no registry serves.
// Accepts the calls CycInitializer makes (config, init, crash reporting, start) and does nothing
// else: no data is collected or sent.
package com.tendcloud.tenddata;

import android.content.Context;

public final class TalkingDataSDK {
    private TalkingDataSDK() {
    }

    public static void setConfig(TalkingDataSDKConfig config) {
    }

    public static void initSDK(Context context, String appId, String channelId, String custom) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void startA(Context context) {
    }
}
