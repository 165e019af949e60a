/*
 * Loads and shows a voice-read reward ad through SpeechVoiceSdk, using a per-position
 * configuration fetched from the server and cached through ConfigCache. loadVoiceAd throttles
 * calls and requests the configuration. It hands either the cached copy or, when none exists, the
 * fresh one to pri_loadVoiceAd, which starts an SDK load for each entry with sdkId 96.
 * pri_loadVoiceAd stores positionId and deviceId in static fields that showVoiceAd and its
 * reporting callbacks later read, so a load must run before showVoiceAd. Show callbacks are
 * forwarded to the caller's VoiceAdListener, and some are also reported through EventReporter.
 */
package com.tb.mob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.czhj.sdk.common.models.a_2;
import com.tb.mob.utils.TToast;
import com.tb.mob.utils.ValueUtils;
import com.tb.tb_lib.backflow.BackflowHandler;
import com.tb.tb_lib.common.ErrorCodes;
import com.tb.tb_lib.common.ReportEvent;
import com.tb.tb_lib.net.EventReporter;
import com.tb.tb_lib.net.HttpRequester;
import com.tb.tb_lib.net.ResponseCallback;
import com.tb.tb_lib.util.ConfigCache;
import com.tb.tb_lib.util.DataDecoder;
import com.tb.tb_lib.util.DeviceIdHelper;
import com.tb.tb_lib.util.PhoneInfoUtils;
import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APP金币音频广告
 */
public class TbAudioManager {


    /**
     * Main-thread handler whose only use here is to clear loadInProgress three seconds after each
     * accepted load call.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Throttle flag: true from an accepted loadVoiceAd call until the delayed reset runs, whatever
     * the outcome of the load.
     */
    private static boolean loadInProgress = false;
    private static String deviceId;
    /**
     * Set by pri_loadVoiceAd; showVoiceAd uses it both to look up the cached configuration and to
     * report events, so it is null until a configuration has been applied.
     */
    private static String positionId;

    public static String getPositionId() {
        return positionId;
    }

    public static void loadVoiceAd(final Activity activity, final String positionId, final String userId, final VoiceAdLoadListener listener) {
        // A second call within three seconds of an accepted one is dropped with only a toast, and
        // the listener is not called.
        if (loadInProgress){
            Toast.makeText(activity, "请求频率过快", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mainHandler == null){
            mainHandler = new Handler(Looper.getMainLooper());
        }

        // The reset is scheduled before validation, so even a call rejected for a long userId
        // keeps the throttle active for three seconds.
        mainHandler.postDelayed(new Runnable() {
            public void run() {
                setLoadInProgress(false);
            }
        }, 3000);
        loadInProgress = true;

        // userId is dereferenced here, so it must not be null; a 32-character id passes and a
        // 33-character id is rejected.
        if (userId.length()>32){
            listener.onAdLoadError(0,"userID长度不能大于32位");
            Toast.makeText(activity, "userID长度不能大于32位", Toast.LENGTH_SHORT).show();
            return;
        }


        // Read before the request so the callbacks know whether the ad is already being loaded
        // from a cached copy; in that case the network result only refreshes the cache and never
        // reaches the listener.
        final String cachedData = ConfigCache.getConfig(activity.getApplicationContext(), positionId);
        HttpRequester.request(activity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> map) {
                // On success the decoded data always replaces the cache, but it is loaded at once
                // only when there was no cached copy; otherwise it takes effect on a later call.
                if (1 == a_2.a(map, "code")) {
                    String value = DataDecoder.decode(ValueUtils.getString(map.get("data")));
                    ConfigCache.saveConfig(activity.getApplicationContext(), value, positionId);
                    if (TextUtils.isEmpty(cachedData)) {
                        pri_loadVoiceAd(value, activity, positionId, userId, listener);
                    }
                } else {
                    TToast.show(ValueUtils.getString(map.get("msg")));
                    if (TextUtils.isEmpty(cachedData)) {
                        listener.onAdLoadError(0, ValueUtils.getString(map.get("msg")));
                    }
                }
            }

            @Override
            public void onFailure(int err, String msg) {
                if (TextUtils.isEmpty(cachedData)) {
                    listener.onAdLoadError(0, msg);
                }
                // Failure codes in CLEAR_CACHE_CODES blank the cache by saving an empty string, so
                // the next call must wait for the network result.
                if (ErrorCodes.CLEAR_CACHE_CODES.contains(err)) {
                    ConfigCache.saveConfig(activity.getApplicationContext(), "", positionId);
                }
            }
        }, new StringBuilder("/sets/v15/position?positionId=").append(positionId).append("&os=1&channelNum=&channelVersion=&imei=").append(PhoneInfoUtils.getImei(activity)).toString());
        // With a cached copy the ad is loaded from it here, without depending on the outcome of
        // the request above.
        if (TextUtils.isEmpty(cachedData)) {
            return;
        }
        pri_loadVoiceAd(cachedData, activity, positionId, userId, listener);
    }


    /**
     * Applies a decoded configuration. It records deviceId and positionId, then rejects the
     * configuration when channelStatus is false or positionSetList is empty. Otherwise it starts
     * an SDK load for every entry whose sdkId is 96, and each load reports to the same listener.
     * Entries with other sdkIds are skipped silently, so a list without a 96 entry produces no
     * callback at all.
     */
    public static void pri_loadVoiceAd(String date, final Activity activity, final String positionId, final String userId, final VoiceAdLoadListener listener) {


        deviceId = DeviceIdHelper.getDeviceId(activity, positionId);
        TbAudioManager.positionId = positionId;
        Map<String, Object> mapBack = JSON.parseObject(date, Map.class);
        if (!ValueUtils.getBoolean(mapBack.get("channelStatus"))) {
            listener.onAdLoadError(0, "无法请求到源");
            return;
        }
        // A missing positionSetList falls back to an empty list, which the check below rejects.
        List<Map<String, Object>> positionSetList = ValueUtils.getValue(mapBack.get("positionSetList"), new ArrayList<>());
        if (positionSetList == null || positionSetList.size() == 0) {
            listener.onAdLoadError(0, "没有配置广告源");
            return;
        }
        for (Map<String, Object> obj : positionSetList) {
            final int sdkId = a_2.a(obj, "sdkId");
            if (96 == sdkId) {
                // The entry's own positionId is used as the SDK resourceId, while the outer
                // positionId is still used for caching and reporting.
                final String id = ValueUtils.getString(obj.get("positionId"));

                SpeechVoiceSdk.getAdManger().loadVoiceAd(activity, new AdSlot.Builder()
                                .setUserId(userId)
                                .resourceId(id)
                                .build(),
                        new com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener() {
                            @Override
                            public void onAdLoadSuccess(float minVolumePercentage, int minHearingSeconds, int remainingWatchSeconds) {
                                Process.myPid();
                                listener.onAdLoadSuccess(minVolumePercentage, minHearingSeconds, remainingWatchSeconds);
                            }

                            @Override
                            public void onAdLoadError(int code, String msg) {
                                Process.myPid();
                                // Load errors are reported with event type "1,7" and an error
                                // message of the form code:msg before they reach the caller, e.g.
                                // code 3 with msg "timeout" gives "3:timeout".
                                ReportEvent e = new ReportEvent();
                                e.setActivity(activity);
                                e.setPositionId(positionId);
                                e.setSdkId(sdkId);
                                e.setEventType("1,7");
                                e.setErrorMessage(code+":"+msg);
                                e.setDeviceId(getDeviceId());
                                e.setExtra("");
                                e.setUserId(userId);
                                e.setRemark("");
                                e.setTag("");
                                EventReporter.report(e);
                                listener.onAdLoadError(code, msg);
                            }
                        });
            }
        }

    }


    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setLoadInProgress(boolean b) {
        loadInProgress = b;
        return b;
    }

    /**
     * Shows the previously loaded ad; a userId longer than 32 characters reports error code 0. The
     * configuration is looked up by the static positionId from the last pri_loadVoiceAd. Its
     * backflowSet, or an empty map when that is absent, is handed to BackflowHandler after the ad
     * closes.
     */
    public static void showVoiceAd(final Activity activity, final String userId, final VoiceAdListener listener) {

        if (userId.length()>32){
            listener.onAdError(0);
            Toast.makeText(activity, "userID长度不能大于32位", Toast.LENGTH_SHORT).show();
            return;
        }
        String sa = ConfigCache.getConfig(activity.getApplicationContext(), positionId);
        // When the parse yields no map, the null check below falls back to an empty backflowSet.
        Map<String, Object> mapBack = JSON.parseObject(sa, Map.class);
        Map<String,Object> backflowSet = ValueUtils.getValue(mapBack == null ? null : mapBack.get("backflowSet"), new HashMap<>());
        SpeechVoiceSdk.getAdManger().showVoiceAd(activity, new com.xlx.speech.voicereadsdk.entrance.VoiceAdListener() {
            @Override
            public AdReward getRewardInfo(float volumePercentage, AdReward rewardInfo, int watchSeconds) {
                Process.myPid();
                rewardInfo.setRewardName("金币");
                float baseRate = 1.0f;
                float bonusRate = 1.0f;
                // The default reward is volumePercentage / 1000 times two rates fixed at 1, e.g.
                // 500 gives 500 / 1000 * 1 * 1 = 0.5; the caller may replace it below.
                rewardInfo.setRewardCount(volumePercentage / 1000 * baseRate * bonusRate);
                AdReward info = listener.getRewardInfo(volumePercentage, rewardInfo, watchSeconds);
                // A null return from the caller keeps the default reward computed above.
                if (info == null) {
                    return rewardInfo;
                } else {
                    return info;
                }
            }

            @Override
            public void onAdError(int errCode) {
                Process.myPid();
                listener.onAdError(errCode);
            }

            @Override
            public void onAdShow() {
                Process.myPid();
                listener.onAdShow();

                // Each show is reported with event type "1,3" and sdkId 96, after the caller has
                // been notified.
                ReportEvent e = new ReportEvent();
                e.setActivity(activity);
                e.setPositionId(getPositionId());
                e.setSdkId(96);
                e.setEventType("1,3");
                e.setErrorMessage("");
                e.setDeviceId(getDeviceId());
                e.setExtra("");
                e.setUserId(userId);
                e.setRemark("");
                e.setTag("");
                EventReporter.report(e);
            }

            @Override
            public void onAdClose() {
                Process.myPid();
                listener.onAdClose();
                // Backflow handling runs only after the caller's onAdClose has returned.
                BackflowHandler.handle(backflowSet,activity);
            }

            @Override
            public void onRewardVerify(String verifyCode, float volumePercentage, int watchSeconds) {
                Process.myPid();

                // Reward verification is reported with event type "6" before the caller's
                // onRewardVerify runs, so the report goes out even if the caller throws.
                ReportEvent e = new ReportEvent();
                e.setActivity(activity);
                e.setPositionId(getPositionId());
                e.setSdkId(96);
                e.setEventType("6");
                e.setErrorMessage("");
                e.setDeviceId(getDeviceId());
                e.setExtra("");
                e.setUserId(userId);
                e.setRemark("");
                e.setTag("");
                EventReporter.report(e);

                listener.onRewardVerify(verifyCode, volumePercentage, watchSeconds);
            }
        });
    }

    /**
     * Caller-facing show callbacks; getRewardInfo may return null to accept the default reward.
     */
    public interface VoiceAdListener {
        void onAdShow();

        void onAdClose();

        void onAdError(int i);

        void onRewardVerify(String str, float f, int i);

        AdReward getRewardInfo(float f, AdReward rewardInfo, int i);
    }


    /**
     * Load callbacks: errors raised by this class use code 0, while SDK load errors pass their own
     * code through.
     */
    public interface VoiceAdLoadListener {
        void onAdLoadSuccess(float f, int i2, int i3);

        void onAdLoadError(int i, String str);
    }
}
