/*
 * Builds a short-video content page from a position config for a code. The config is read from
 * cache and refreshed over the network. loadPositions parses the config, stops with onFail when
 * channelStatus is false, and handles each position entry whose sdkId is 5. For each such entry it
 * initialises the SDK if allowed, loads a KsContentPage for its positionId, and wires listeners
 * that log events and forward play and page events to IReplaceListener as TYPE_DRAW or TYPE_VIDEO.
 * The last page loaded is kept in a static field. loadSub later adds a draw-feed sub item to that
 * page, so it must run after a page was loaded.
 */
package com.tb.mob;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.czhj.sdk.common.models.a_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.tb.mob.bean.VideoTypeEnum;
import com.tb.mob.config.TbDrawFeedConfig;
import com.tb.mob.enums.SdkEnum;
import com.tb.mob.utils.TToast;
import com.tb.mob.utils.ValueUtils;
import com.tb.tb_lib.AdLoader;
import com.tb.tb_lib.bean.AdInfo;
import com.tb.tb_lib.bean.LogInfo;
import com.tb.tb_lib.bean.ResponseCodes;
import com.tb.tb_lib.core.HttpManager;
import com.tb.tb_lib.http.HttpCallback;
import com.tb.tb_lib.http.HttpClient;
import com.tb.tb_lib.http.LogSender;
import com.tb.tb_lib.util.CacheUtils;
import com.tb.tb_lib.util.DataDecoder;
import com.tb.tb_lib.util.DeviceUtils;
import com.tb.tb_lib.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小视频接口管理
 */
public class TbVideoManager {
    /**
     * Holds the page built for the most recent sdkId-5 entry. It is overwritten for each such
     * entry and is the page loadSub adds items to. It stays null until loadPositions has handled
     * one entry.
     */
    private static KsContentPage contentPage;

    /**
     * The channelNum and channelVersion arguments are not read here. Every matching entry produces
     * its own content page and its own getContentPage callback.
     */
    private static void loadPositions(String cache, Activity context, String codeId, String channelNum, String channelVersion, IReplaceListener listener) {
        Map<String, Object> map = JSON.parseObject(cache, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(map.get("channelStatus"));
        // With channelStatus false or absent, the listener gets onFail and no entry is handled.
        if (!channelStatus) {
            listener.onFail("无法请求到源");
            return;
        }
        // Missing fields fall back to an empty map and an empty list. With no entry whose sdkId is
        // 5, the listener gets neither getContentPage nor onFail.
        Map<String, Object> backflowSet = ValueUtils.getValue(map.get("backflowSet"), new HashMap<String, Object>());
        List<Map<String, Object>> positionSetList = ValueUtils.getValue(map.get("positionSetList"), new ArrayList());
        for (Map<String, Object> data : positionSetList) {
            int sdkId = a_2.a(data, "sdkId");
            if (5 == sdkId) {
                AdInfo adInfo = new AdInfo();
                String appId = ValueUtils.getString(data.get("appId"));
                int net_status = CacheUtils.getAppStatus(context.getApplicationContext(), appId);
                adInfo.setStatus(net_status);
                // The stored app status is recorded on adInfo in every case. The SDK is
                // initialised here only when that status is 1 and appId is non-empty.
                if (net_status == 1 && !TextUtils.isEmpty(appId)) {
                    adInfo.setAppId(appId);
                    AdLoader.initSdk(context.getApplicationContext(), adInfo, SdkEnum.TYPE_KS.getCode(), TbManager.config);
                }

                // positionId stays a string for the logs and is converted to a long to build the
                // KsScene.
                final String positionId = ValueUtils.getString(data.get("positionId"));
                ///构造入参
                KsScene scene = new KsScene.Builder(ValueUtils.getLong(positionId))
                        .build();

                //获取联盟内容页
                contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
                contentPage.setPageListener(new KsContentPage.PageListener() {
                    @Override
                    public void onPageEnter(KsContentPage.ContentItem contentItem) {
                        try {
                            // Only items with materialType 2 are logged, with type "1,3".
                            // Exceptions thrown while building or sending the log are caught, so
                            // the backflow below still runs.
                            if (contentItem.materialType == 2) {
                                String sign = SignUtils.getSign(context, codeId);
                                LogInfo logInfo = new LogInfo();
                                logInfo.setContext(context);
                                logInfo.setCodeId(codeId);
                                logInfo.setSdkId(sdkId);
                                logInfo.setType("1,3");
                                logInfo.setErrorMsg("");
                                logInfo.setSign(sign);
                                logInfo.setExtra("");
                                logInfo.setRemark("");
                                logInfo.setPositionId(positionId);
                                logInfo.setTag("");
                                LogSender.send(logInfo);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // Backflow is sent on every page enter, whatever the material type.
                        HttpManager.sendBackflow(backflowSet, context);
                    }

                    @Override
                    public void onPagePause(KsContentPage.ContentItem contentItem) {
                    }

                    @Override
                    public void onPageResume(KsContentPage.ContentItem contentItem) {
                    }

                    @Override
                    public void onPageLeave(KsContentPage.ContentItem contentItem) {
                        // The same mapping is used by every forwarding callback. For example,
                        // materialType 2 becomes TYPE_DRAW, and 1 or any other value becomes
                        // TYPE_VIDEO.
                        VideoTypeEnum vte = VideoTypeEnum.TYPE_VIDEO;
                        if (contentItem.materialType == 2) {
                            vte = VideoTypeEnum.TYPE_DRAW;
                        }
                        listener.onPageLeave(vte);
                    }
                });
                contentPage.setVideoListener(new KsContentPage.VideoListener() {
                    @Override
                    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                        VideoTypeEnum vte = VideoTypeEnum.TYPE_VIDEO;
                        if (contentItem.materialType == 2) {
                            vte = VideoTypeEnum.TYPE_DRAW;
                        }
                        listener.onVideoPlayStart(vte);
                    }

                    @Override
                    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                        VideoTypeEnum vte = VideoTypeEnum.TYPE_VIDEO;
                        if (contentItem.materialType == 2) {
                            vte = VideoTypeEnum.TYPE_DRAW;
                        }
                        listener.onVideoPlayPaused(vte);
                    }

                    @Override
                    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                        VideoTypeEnum vte = VideoTypeEnum.TYPE_VIDEO;
                        if (contentItem.materialType == 2) {
                            vte = VideoTypeEnum.TYPE_DRAW;
                        }
                        listener.onVideoPlayResume(vte);
                    }

                    @Override
                    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                        VideoTypeEnum vte = VideoTypeEnum.TYPE_VIDEO;
                        if (contentItem.materialType == 2) {
                            vte = VideoTypeEnum.TYPE_DRAW;
                        }
                        listener.onVideoPlayCompleted(vte);
                    }

                    @Override
                    public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
                        try {
                            // Play errors are logged only for materialType 2, with type "7" and
                            // both error codes joined by a colon. For example, codes 3 and 5 give
                            // "3:5".
                            if (contentItem.materialType == 2) {
                                String sign = SignUtils.getSign(context, codeId);
                                LogInfo logInfo = new LogInfo();
                                logInfo.setContext(context);
                                logInfo.setCodeId(codeId);
                                logInfo.setSdkId(sdkId);
                                logInfo.setType("7");
                                logInfo.setErrorMsg(i + ":" + i1);
                                logInfo.setSign(sign);
                                logInfo.setExtra("");
                                logInfo.setRemark("");
                                logInfo.setPositionId(positionId);
                                logInfo.setTag("");
                                LogSender.send(logInfo);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
                contentPage.addPageLoadListener(new KsContentPage.OnPageLoadListener() {
                    @Override
                    public void onLoadStart(KsContentPage ksContentPage, int i) {
                    }

                    @Override
                    public void onLoadError(KsContentPage ksContentPage, String s) {
                    }

                    @Override
                    public void onLoadFinish(KsContentPage ksContentPage, int i) {
                    }
                });
                contentPage.setVideoBtnClickListener(new KsContentPage.KsVideoBtnClickListener() {
                    @Override
                    public void onAvatarClick(int i) {
                    }

                    @Override
                    public void onClickLikeBtn(int i, boolean b) {
                    }

                    @Override
                    public void onCommentsClick(int i) {
                    }
                });
                contentPage.setEcBtnClickListener(new KsContentPage.KsEcBtnClickListener() {
                    @Override
                    public void onGoShoppingBtnClick(String s) {
                    }

                    @Override
                    public void onOpenKwaiBtnClick() {
                    }

                    @Override
                    public void onCurrentGoodCardClick(String s) {
                    }
                });
                contentPage.setShareListener(new KsContentPage.KsShareListener() {
                    @Override
                    public void onClickShareButton(String s) {

                    }
                });
                // A finishing activity gets no page. Exceptions thrown by the listener are logged
                // and caught, so the loop still goes on to the remaining entries.
                if (!context.isFinishing()) {
                    try {
                        listener.getContentPage(contentPage);
                    } catch (Exception e) {
                        Log.e("TbVideoManager", "getContentPage failed", e);
                    }
                }
            }
        }
    }

    /**
     * Config handling works like loadAd in TbSaasManager: a cached config is dispatched at once
     * and the network response only refreshes the cache. One difference is that any failed request
     * reports onFail here, even when the cache was used.
     */
    public static void replaceFrameLayout4Video(final Activity activity, final String codeId, final String channelNum, final String channelVersion, final IReplaceListener listener) {
        String cache = CacheUtils.getCache(activity.getApplicationContext(), codeId);

        HttpClient.request(activity, new HttpCallback() {
            @Override
            public void onResponse(Map<String, Object> map) {
                int code = a_2.a(map, "code");
                if (1 == code) {
                    String re = ValueUtils.getString(map.get("data"));
                    re = DataDecoder.decode(re);
                    // The response is stored before dispatch, so the next call starts from this
                    // config.
                    CacheUtils.saveCache(activity.getApplicationContext(), re, codeId);

                    // Dispatch happens here only without a cache, because a cached config is
                    // dispatched after the request is sent.
                    if (TextUtils.isEmpty(cache)) {
                        dispatchConfig(re, activity, codeId, channelNum, channelVersion, listener);
                    }
                } else {
                    // The server message is both shown as a toast and passed to onFail.
                    TToast.show(ValueUtils.getString(map.get("msg")));
                    listener.onFail(ValueUtils.getString(map.get("msg")));
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                listener.onFail(msg);
                // Saving an empty string clears the cache, so the next call waits for the network
                // instead of using the old config.
                if (ResponseCodes.clearCacheCodes.contains(errorCode)) {
                    CacheUtils.saveCache(activity.getApplicationContext(), "", codeId);
                }
            }
        }, "/sets/v15/position?positionId=" + codeId + "&os=1&channelNum=" + channelNum + "&channelVersion=" + channelVersion + "&imei=" + DeviceUtils.getImei(activity));

        // The local cache value was read before the request, so this branch uses the config that
        // existed before this call.
        if (TextUtils.isEmpty(cache)) {
            return;
        }
        loadPositions(cache, activity, codeId, channelNum, channelVersion, listener);
    }

    /**
     * Public entry point with the same arguments as loadPositions, to which it delegates
     * unchanged.
     */
    public static void dispatchConfig(String cache, Activity context, String codeId, String channelNum, String channelVersion, IReplaceListener listener) {
        loadPositions(cache, context, codeId, channelNum, channelVersion, listener);
    }

    /**
     * Adds one draw-feed item to the page stored in contentPage and refreshes the page. Until a
     * page has been loaded through replaceFrameLayout4Video, contentPage is null.
     */
    public static void loadSub(Activity activity, String codeId) {
        List<KsContentPage.SubShowItem> subShowItems = new ArrayList<>();
        subShowItems.add(new KsContentPage.SubShowItem() {
            @Override
            public int getItemViewType() {
                // All items built here share view type 1, since only one kind of sub item is
                // added.
                return 1;
            }

            @Override
            public View instantiateItem() {
                View subView = LayoutInflater.from(activity).inflate(R.layout.view_container, null);
                FrameLayout container = subView.findViewById(R.id.container);

                // Requests a single draw feed for this code with empty channel values and height
                // 0, rendered into the inflated container.
                TbDrawFeedConfig feedConfig = new TbDrawFeedConfig.Builder()
                        .codeId(codeId)
                        .channelNum("")
                        .channelVersion("")
                        .count(1)
                        .viewHigh(0)
                        .container(container)
                        .build();

                // Every callback is empty. The ad appears only through the container passed in the
                // config, and load failures are not reported to the caller.
                TbManager.loadDrawFeed(feedConfig, activity, new TbManager.DrawFeedLoadListener() {
                    @Override
                    public void getView(View view) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {

                    }

                    @Override
                    public void onClicked() {

                    }

                    @Override
                    public void onRenderSuccess() {

                    }

                    @Override
                    public void onRenderFail() {

                    }
                });
                return subView;
            }
        });
        // The sub item list is added to the most recently loaded page. tryToRefresh then reloads
        // it so the new item can appear.
        contentPage.addSubItem(subShowItems);
        contentPage.tryToRefresh();
    }

    /**
     * Pauses and resumes through the SDK-wide player rather than through contentPage, so they do
     * not depend on a page having been loaded.
     */
    public static void pauseCurrentPlayer() {
        KsAdSDK.pauseCurrentPlayer();
    }

    public static void resumeCurrentPlayer() {
        KsAdSDK.resumeCurrentPlayer();
    }

    //回调
    public interface IReplaceListener {
        /**
         * Called once for each sdkId-5 entry whose page was built while the activity was not
         * finishing.
         */
        void getContentPage(KsContentPage contentPage);

        void onFail(String msg);

        /**
         * This and each play callback receive TYPE_DRAW for items with materialType 2 and
         * TYPE_VIDEO for all others.
         */
        void onPageLeave(VideoTypeEnum videoTypeEnum);

        void onVideoPlayStart(VideoTypeEnum videoTypeEnum);

        void onVideoPlayPaused(VideoTypeEnum videoTypeEnum);

        void onVideoPlayResume(VideoTypeEnum videoTypeEnum);

        void onVideoPlayCompleted(VideoTypeEnum videoTypeEnum);
    }
}
