// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata), which no registry serves.
// It accepts the settings CycInitializer makes and keeps them; nothing is collected or sent.
package com.tendcloud.tenddata;

public class TalkingDataSDKConfig {
    private boolean imeiAndMeidEnabled;
    private boolean macEnabled;
    private boolean appListEnabled;
    private boolean locationEnabled;

    public TalkingDataSDKConfig setIMEIAndMEIDEnabled(boolean enabled) {
        this.imeiAndMeidEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setMACEnabled(boolean enabled) {
        this.macEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setAppListEnabled(boolean enabled) {
        this.appListEnabled = enabled;
        return this;
    }

    public TalkingDataSDKConfig setLocationEnabled(boolean enabled) {
        this.locationEnabled = enabled;
        return this;
    }
}
