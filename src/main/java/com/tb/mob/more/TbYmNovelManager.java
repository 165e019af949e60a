/*
 * Fetches the reward configuration for a position, then loads a rewarded ad for each configured
 * entry whose sdkId is 95 and shows it as soon as it loads. Ad events are forwarded to a
 * YmNovelListener, and error, show and reward events are reported through ReportHelper. showAd
 * throttles callers for three seconds with the shared static requestPending flag. If a cached
 * configuration exists, showAd uses it at once while a network request refreshes the cache; the
 * fresh configuration is used directly only when no cache existed. The most recently loaded ad is
 * kept in the static rewardAd field so that its callbacks can destroy it.
 */
package com.tb.mob.more;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.czhj.sdk.common.models.a_2;
import com.qubianym.YmLoadManager;
import com.qubianym.YmRewardAd;
import com.qubianym.YmScene;
import com.qubianym.views.YmConfig;
import com.tb.mob.utils.TToast;
import com.tb.mob.utils.ValueUtils;
import com.tb.tb_lib.model.ErrorCodes;
import com.tb.tb_lib.model.ReportInfo;
import com.tb.tb_lib.net.HttpHelper;
import com.tb.tb_lib.net.ReportHelper;
import com.tb.tb_lib.net.ResponseCallback;
import com.tb.tb_lib.util.CacheUtils;
import com.tb.tb_lib.util.DecodeUtils;
import com.tb.tb_lib.util.DeviceUtils;
import com.tb.tb_lib.util.RequestIdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TbYmNovelManager {

    /**
     * Bound to the main looper; its only use is to clear requestPending three seconds after each
     * accepted call.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so the throttle applies to all callers and positions together; while it is true,
     * showAd only shows a toast.
     */
    private static boolean requestPending = false;

    /**
     * Holds the most recently loaded ad. showAd sets it to null at the start of each call, and it
     * is destroyed on close or on a display error.
     */
    private static YmRewardAd rewardAd;

    public static YmRewardAd getRewardAd() {
        return rewardAd;
    }

    public static YmRewardAd setRewardAd(YmRewardAd rewardAd) {
        TbYmNovelManager.rewardAd = rewardAd;
        return rewardAd;
    }

    public static boolean setRequestPending(boolean requestPending) {
        TbYmNovelManager.requestPending = requestPending;
        return requestPending;
    }
    /**
     * onError receives the SDK's own code when the ad SDK fails, and code 0 for failures raised by
     * this class.
     */
    public interface YmNovelListener {
        void onError(int i, String s);
        void onAdShow();
        void onAdClick();
        void onAdClose();
        void onAdComplete();
        void onAdSkipped();
        void onRewardVerify();
    }

    /**
     * Skips both the throttle and the network fetch; sets must already be decoded configuration
     * JSON.
     */
    public static void loadFromConfig(String sets, Activity mActivity, String positionId, String userId, YmNovelListener listener) {
        loadRewardPositions(sets, mActivity, positionId, userId, listener);
    }
    public static void showAd(Activity mActivity, String positionId, String userId, YmNovelListener listener) {

        // A second call within three seconds of an accepted one stops here and reaches no listener
        // method.
        if (requestPending) {
            Toast.makeText(mActivity, "\u8bf7\u6c42\u9891\u7387\u8fc7\u5feb", Toast.LENGTH_SHORT).show();
            return;
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // 在3秒后恢复请求标志
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestPending = false;
            }
        }, 3000);

        // 设置请求标志为正在请求中
        requestPending = true;

        // This check runs after the flag is set, so a rejected userId still blocks calls for three
        // seconds. A 33-character id fails here, while a 32-character id passes.
        if (userId.length() > 32) {
            listener.onError(0, "userID\u957f\u5ea6\u4e0d\u80fd\u5927\u4e8e32\u4f4d");
            Toast.makeText(mActivity, "userID\u957f\u5ea6\u4e0d\u80fd\u5927\u4e8e32\u4f4d", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the reference is dropped, not the ad itself, so getRewardAd returns null until a
        // new ad loads.
        rewardAd = null;

        // Read before the request is sent. Whether this is empty decides both whether loading
        // waits for the network and who reports errors.
        String cacheSets = CacheUtils.getPositionSets(mActivity.getApplicationContext(), positionId);

        String url = "/sets/v15/position?positionId="
                + positionId
                + "&os=1&channelNum=&channelVersion=&imei="
                + DeviceUtils.getImei(mActivity);

        HttpHelper.request(mActivity, new ResponseCallback() {
            @Override
            public void onResponse(Map<String, Object> map) {
                // Code 1 means success; any other value takes the msg branch.
                int code = a_2.a(map, "code");
                if (1 == code) {
                    String sets = ValueUtils.getString(map.get("data"));

                    // The data string is decoded before it is cached, so cached and fresh
                    // configurations share one format that loadRewardPositions can parse directly.
                    sets = DecodeUtils.decode(sets);

                    CacheUtils.savePositionSets(mActivity.getApplicationContext(), sets, positionId);

                    // With a cache present, loading already started from cacheSets further down,
                    // so the fresh configuration only updates the cache for the next call; this
                    // avoids loading and showing twice.
                    if (TextUtils.isEmpty(cacheSets)) {
                        loadRewardPositions(sets, mActivity, positionId, userId, listener);
                    }
                } else {
                    // The toast appears on every failure, but the listener hears about it only
                    // when no cached configuration is being used.
                    TToast.show(ValueUtils.getString(map.get("msg")));
                    if (TextUtils.isEmpty(cacheSets)) {
                        listener.onError(0, ValueUtils.getString(map.get("msg")));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                if (TextUtils.isEmpty(cacheSets)) {
                    listener.onError(0, msg);
                }

                // Codes in CACHE_CLEAR_CODES overwrite the cache with an empty string, which
                // TextUtils.isEmpty treats as no cache on the next call.
                if (ErrorCodes.CACHE_CLEAR_CODES.contains(code)) {
                    CacheUtils.savePositionSets(mActivity.getApplicationContext(), "", positionId);
                }

            }
        }, url);

        // Without a cache, loading waits for onResponse. With a cache, it starts right away,
        // alongside the refresh.
        if (TextUtils.isEmpty(cacheSets)) {
            return;
        }

        loadRewardPositions(cacheSets, mActivity, positionId, userId, listener);
    }

    /**
     * Parses the configuration and starts one SDK load for each entry whose sdkId is 95. Each load
     * shows its ad as soon as it arrives and wires every ad event both to reporting and to the
     * listener.
     */
    private static void loadRewardPositions(String sets,
                                            Activity mActivity,
                                            String positionId,
                                            String userId,
                                            YmNovelListener listener) {

        // One requestId is created per call and shared by every report from every entry it loads.
        String requestId = RequestIdUtils.create(mActivity, positionId);

        Map<String, Object> map = JSON.parseObject(sets, Map.class);

        boolean isChannelOpen = ValueUtils.getBoolean(map.get("channelStatus"));

        // A closed channel ends the call with a single error before any ad is requested.
        if (!isChannelOpen) {
            listener.onError(0, "\u65e0\u6cd5\u8bf7\u6c42\u5230\u6e90");
            return;
        }

        // The empty list is passed as the fallback, so if it is used the loop does nothing and the
        // listener receives no callback.
        List<Map<String, Object>> positionSetList = ValueUtils.getValue(map.get("positionSetList"), new ArrayList<>());

        for (Map<String, Object> positionMap : positionSetList) {

            int sdkId = a_2.a(positionMap, "sdkId");

            // 只处理 sdkId 为 95 的广告位
            if (95 == sdkId) {
                // This is the SDK's own position id, kept separate from this library's positionId;
                // reports carry both.
                String sPositionId = ValueUtils.getString(positionMap.get("positionId"));

                YmScene scene = new YmScene.Builder()
                        .setPosId(sPositionId) //广告id
                        .setThirdUserId(userId)
                        .build();

                // Each matching entry starts its own load. With two entries for sdkId 95, two ads
                // may load and show, and rewardAd holds whichever loaded last.
                YmConfig.getLoadManager().loadRewardAd(scene, new YmLoadManager.RewardAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        android.os.Process.myPid();

                        ReportInfo tbReport = new ReportInfo();
                        tbReport.setActivity(mActivity);
                        tbReport.setPositionId(positionId);
                        tbReport.setSdkId(sdkId);
                        tbReport.setEventTypes("1,7");
                        // The error is joined as code:message, so code 5 with "timeout" is
                        // reported as "5:timeout".
                        tbReport.setErrorMsg(i + ":" + s);
                        tbReport.setRequestId(requestId);
                        tbReport.setExtra("");
                        tbReport.setUserId(userId);
                        tbReport.setSdkPositionId(sPositionId);
                        tbReport.setRemark("");
                        ReportHelper.report(tbReport);

                        listener.onError(i, s);

                    }

                    @Override
                    public void onRewardAdLoad(YmRewardAd ymRewardAd) {
                        //请求成功则返回rewardad对象，可用时直接展示
                        android.os.Process.myPid();
                        // Stored before the ad is shown so that the close and error callbacks can
                        // reach it through getRewardAd.
                        rewardAd = ymRewardAd;

                        // The interaction listener is attached before showRewardAd below, so the
                        // first onAdShow is delivered.
                        ymRewardAd.setRewardAdInteractionListener(new YmRewardAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                android.os.Process.myPid();

                                ReportInfo tbReport = new ReportInfo();
                                tbReport.setActivity(mActivity);
                                tbReport.setPositionId(positionId);
                                tbReport.setSdkId(sdkId);
                                tbReport.setEventTypes("1,3");
                                tbReport.setErrorMsg("");
                                tbReport.setRequestId(requestId);
                                tbReport.setExtra("");
                                tbReport.setUserId(userId);
                                tbReport.setSdkPositionId(sPositionId);
                                tbReport.setRemark("");
                                ReportHelper.report(tbReport);

                                listener.onAdShow();
                            }

                            @Override
                            public void onAdError() {
                                android.os.Process.myPid();

                                ReportInfo tbReport = new ReportInfo();
                                tbReport.setActivity(mActivity);
                                tbReport.setPositionId(positionId);
                                tbReport.setSdkId(sdkId);
                                tbReport.setEventTypes("7");
                                tbReport.setErrorMsg("0:onAdError");
                                tbReport.setRequestId(requestId);
                                tbReport.setExtra("");
                                tbReport.setUserId(userId);
                                tbReport.setSdkPositionId(sPositionId);
                                tbReport.setRemark("");
                                ReportHelper.report(tbReport);

                                // The ad is destroyed through the shared field before the listener
                                // is told of the error.
                                if (getRewardAd() != null) {
                                    getRewardAd().destroy();
                                }
                                listener.onError(0, "onAdError");
                            }

                            @Override
                            public void onAdSkipped() {
                                android.os.Process.myPid();
                                listener.onAdSkipped();
                            }

                            @Override
                            public void onAdClick() {
                                android.os.Process.myPid();
                                listener.onAdClick();
                            }

                            @Override
                            public void onRewardVerify() {
                                android.os.Process.myPid();

                                ReportInfo tbReport = new ReportInfo();
                                tbReport.setActivity(mActivity);
                                tbReport.setPositionId(positionId);
                                tbReport.setSdkId(sdkId);
                                tbReport.setEventTypes("6");
                                tbReport.setErrorMsg("");
                                tbReport.setRequestId(requestId);
                                tbReport.setExtra("");
                                tbReport.setUserId(userId);
                                tbReport.setSdkPositionId(sPositionId);
                                tbReport.setRemark("");
                                ReportHelper.report(tbReport);

                                listener.onRewardVerify();
                            }

                            @Override
                            public void onAdComplete() {
                                android.os.Process.myPid();
                                listener.onAdComplete();
                            }

                            @Override
                            public void onAdClose() {
                                android.os.Process.myPid();
                                // The ad is destroyed before onAdClose runs, so the listener
                                // should not use getRewardAd's ad afterwards.
                                if (getRewardAd() != null) {
                                    getRewardAd().destroy();
                                }

                                listener.onAdClose();
                            }
                        });


                        //直接展示
                        if (ymRewardAd.isAdEnable()) {
                            // If isAdEnable is false, the ad stays in rewardAd unshown and the
                            // listener receives nothing further for this load.
                            ymRewardAd.showRewardAd(mActivity);
                        }

                    }
                });

            }
        }
    }
}
