/*
 * Loads interaction and reward-video ads for a position code and opens a SAAS H5 page. Each public
 * load call first passes a per-type throttle: a static busy flag is set, and a task posted on the
 * shared main-thread handler clears it loadingTime ms later. Both load paths then reach loadAd.
 * loadAd serves any cached position config at once and always requests a fresh one, which it
 * stores for the next call. Which ad type loadAd loads depends only on which listener argument is
 * non-null.
 */
package com.tb.mob;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.czhj.sdk.common.models.a_2;
import com.tb.mob.bean.Constant;
import com.tb.mob.config.TbInteractionConfig;
import com.tb.mob.config.TbRewardVideoConfig;
import com.tb.mob.config.TbSaasConfig;
import com.tb.mob.saas.SaasH5Activity;
import com.tb.mob.utils.ValueUtils;
import com.tb.tb_lib.AdLoader;
import com.tb.tb_lib.bean.ResponseCodes;
import com.tb.tb_lib.http.HttpCallback;
import com.tb.tb_lib.http.HttpClient;
import com.tb.tb_lib.util.CacheUtils;
import com.tb.tb_lib.util.DataDecoder;
import com.tb.tb_lib.util.DeviceUtils;
import com.tb.tb_lib.util.SignUtils;

import java.util.Map;

public class TbSaasManager {
    /**
     * Plain static fields shared by every caller, one per ad type. While a flag is true, the
     * matching load call fails at once instead of loading.
     */
    private static boolean interactionBusy = false;
    private static boolean rewardVideoBusy = false;
    public static final long loadingTime = 3000;// 两次加载的最小间隔(毫秒)

    /**
     * Callers pass exactly one non-null listener: loadInteraction passes no reward listener and
     * loadRewardVideo passes no interaction listener. Only that ad type is loaded, from cache,
     * from the network, or both.
     */
    public static void loadAd(String codeId, String userID, Activity context, TbManager.InteractionLoadListener interactionLoadListener, TbManager.RewardVideoLoadListener rewardVideoLoadListener) {
        String key = SignUtils.getSign(context, codeId);
        String cache = CacheUtils.getCache(context.getApplicationContext(), codeId);
        // A cached config is used right away, and the network request below is still sent to
        // refresh the cache. A caller with a cache therefore gets its ad from the previous config,
        // not from this response.
        if (!TextUtils.isEmpty(cache)) {
            if (interactionLoadListener != null) {
                TbInteractionConfig config = new TbInteractionConfig.Builder().codeId("").viewWidth(450).build();
                AdLoader.loadInteraction(cache, key, config, context, interactionLoadListener);
            }
            if (rewardVideoLoadListener != null) {
                TbRewardVideoConfig config = new TbRewardVideoConfig.Builder().codeId("").userId(userID)
                        .orientation(TbManager.Orientation.VIDEO_VERTICAL).build();
                AdLoader.loadRewardVideo(cache, key, config, context, rewardVideoLoadListener);
            }
        }
        HttpClient.request(context, new HttpCallback() {
            @Override
            public void onResponse(Map<String, Object> map) {
                int code = a_2.a(map, "code");
                if (1 == code) {
                    String re = ValueUtils.getString(map.get("data"));
                    re = DataDecoder.decode(re);
                    // Ads are loaded from the fresh config only when nothing was cached. Otherwise
                    // the listener would be served a second time for the same call.
                    if (TextUtils.isEmpty(cache)){
                        if (interactionLoadListener != null) {
                            TbInteractionConfig config = new TbInteractionConfig.Builder().codeId("").viewWidth(450).build();
                            AdLoader.loadInteraction(re, key, config, context, interactionLoadListener);
                        }
                        if (rewardVideoLoadListener != null) {
                            TbRewardVideoConfig config = new TbRewardVideoConfig.Builder().codeId("").userId(userID)
                                    .orientation(TbManager.Orientation.VIDEO_VERTICAL).build();
                            AdLoader.loadRewardVideo(re, key, config, context, rewardVideoLoadListener);
                        }
                    }
                    // The new config is stored whether or not it was used now, so the next call
                    // for this codeId serves it from cache.
                    CacheUtils.saveCache(context.getApplicationContext(), re, codeId);
                } else {
                    // Failures are reported only when nothing was served from cache, because a
                    // cached load has already reported its own result to the listener.
                    if (TextUtils.isEmpty(cache)) {
                        String msg = ValueUtils.getString(map.get("msg"));
                        if (interactionLoadListener != null) {
                            interactionLoadListener.onFail(msg);
                        }
                        if (rewardVideoLoadListener != null) {
                            rewardVideoLoadListener.onFail(msg);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (TextUtils.isEmpty(cache)) {
                    if (interactionLoadListener != null) {
                        interactionLoadListener.onFail(Constant.http_success_200_false + msg);
                    }
                    if (rewardVideoLoadListener != null) {
                        rewardVideoLoadListener.onFail(Constant.http_success_200_false + msg);
                    }
                }
                // Saving an empty string clears the cache for this codeId. The next call then
                // finds no cache, skips the immediate load and waits for the network.
                if (ResponseCodes.clearCacheCodes.contains(errorCode)) {
                    CacheUtils.saveCache(context.getApplicationContext(), "", codeId);
                }
            }
        }, "/sets/v15/position?positionId=" + codeId + "&os=1" + "&channelNum=" + "&channelVersion=" + "&imei=" + DeviceUtils.getImei(context));
    }

    /**
     * Returns the value just stored, so a call can be used as an expression.
     */
    public static boolean setInteractionBusy(boolean interactionBusy) {
        return TbSaasManager.interactionBusy = interactionBusy;
    }

    public static boolean setRewardVideoBusy(boolean rewardVideoBusy) {
        return TbSaasManager.rewardVideoBusy = rewardVideoBusy;
    }

    /**
     * Opens SaasH5Activity on top of the given activity, passing the config's module group id and
     * user id as "moduleGroupId" and "userId" extras.
     */
    public static void goSaas(Activity activity, TbSaasConfig config) {
        Intent intent = new Intent(activity, SaasH5Activity.class);
        intent.putExtra("moduleGroupId", config.getModuleGroupId());
        intent.putExtra("userId", config.getUserId());
        activity.startActivity(intent);
    }

    public static void loadInteraction(String codeId, Activity activity, TbManager.InteractionLoadListener loadListener) {
        android.os.Process.myPid();
        // A second call made while the flag is still set fails at once, without any network
        // request.
        if (interactionBusy) {
            loadListener.onFail("请求频率过快");
            return;
        }

        // The handler is shared through TbManager and created lazily on the main looper, so the
        // delayed reset always runs on the main thread.
        if (TbManager.handlerMain == null) {
            TbManager.handlerMain = new Handler(Looper.getMainLooper());
        }

        // Example: a call at t=0 ms sets the flag, a call at t=1000 ms is rejected, and the task
        // posted for t=3000 ms clears the flag so later calls go through.
        TbManager.handlerMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                setInteractionBusy(false);
            }
        }, loadingTime);
        setInteractionBusy(true);

        loadAd(codeId, "", activity, loadListener, null);
    }

    public static void loadRewardVideo(String codeId, String userID, Activity activity, TbManager.RewardVideoLoadListener loadListener) {

        android.os.Process.myPid();
        if (rewardVideoBusy) {
            loadListener.onFail("请求频率过快");
            return;
        }

        if (TbManager.handlerMain == null) {
            TbManager.handlerMain = new Handler(Looper.getMainLooper());
        }

        TbManager.handlerMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                setRewardVideoBusy(false);
            }
        }, loadingTime);
        setRewardVideoBusy(true);

        // The throttle is already armed at this point, so a call rejected here for its userID
        // still blocks further reward-video loads for loadingTime ms.
        if (TextUtils.isEmpty(userID)) {
            loadListener.onFail("userID不能为空");
            Toast.makeText(activity, "userID不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Example: a 32-character userID passes, and a 33-character one is rejected with a toast
        // and onFail.
        if (userID.length() > 32) {
            loadListener.onFail("userID长度不能大于32位");
            Toast.makeText(activity, "userID长度不能大于32位", Toast.LENGTH_SHORT).show();
            return;
        }

        loadAd(codeId, userID, activity, null, loadListener);
    }
}
