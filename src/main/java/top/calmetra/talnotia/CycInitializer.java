/*
 * Runs at app startup as an androidx.startup Initializer, after the initializers DependencyHolder
 * lists, and configures and starts the TalkingData analytics SDK and then the Crisp chat client.
 */
package top.calmetra.talnotia;

import kotlin.Unit;

import collections.DependencyHolder;

import android.content.Context;

import androidx.startup.Initializer;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.TalkingDataSDKConfig;

import im.crisp.client.Crisp;

import java.util.List;

public final class CycInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        TalkingDataSDKConfig config = new TalkingDataSDKConfig();
        config.setIMEIAndMEIDEnabled(true);
        config.setMACEnabled(true);
        config.setAppListEnabled(true);
        config.setLocationEnabled(true);
        // The config with these collection flags is installed before initSDK and startA run.
        TalkingDataSDK.setConfig(config);
        TalkingDataSDK.initSDK(context, "YOUR_TALKINGDATA_APP_ID", "cyc", "cyc");
        TalkingDataSDK.setReportUncaughtExceptions(true);
        TalkingDataSDK.startA(context);

        Crisp.configure(context, "YOUR_CRISP_WEBSITE_ID");

        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        // androidx.startup runs the initializers returned here before calling create.
        return DependencyHolder.dependencies;
    }
}
