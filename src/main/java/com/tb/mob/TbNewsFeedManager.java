/*
 * Fetches the feed config for a code id and hands a KsAdSDK horizontal feed page to the caller as
 * a Fragment. replaceFrameLayout reads the cached config first. When a cached config exists, it is
 * used at once and the network response only refreshes the cache. When none exists, the page is
 * built after the response arrives. loadHorizontalFeed checks channelStatus, then walks
 * positionSetList and builds a page for each entry whose sdkId is 5, showing the backflowSet map
 * through BackflowHelper when the page adds an external view.
 */
package com.tb.mob;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.czhj.sdk.common.models.a_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsHorizontalFeedPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.tb.mob.utils.TToast;
import com.tb.mob.utils.ValueUtils;
import com.tb.tb_lib.backflow.BackflowHelper;
import com.tb.tb_lib.constants.ErrorCodes;
import com.tb.tb_lib.net.HttpRequest;
import com.tb.tb_lib.net.RequestCallback;
import com.tb.tb_lib.utils.ConfigCache;
import com.tb.tb_lib.utils.DataDecoder;
import com.tb.tb_lib.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TbNewsFeedManager {

    /**
     * Receives either a failure message or the feed Fragment. getContentPage is called once per
     * sdkId 5 entry, so a config listing several such entries delivers several fragments.
     */
    public interface IReplaceListener {
        void onFail(String msg);

        /**
         * 返回快手内容页的 Fragment,根据容器布局自行决定是否添加
         */
        void getContentPage(Fragment mContentView);
    }


    private static void loadHorizontalFeed(String feedConfig, Activity activity, String codeId, String channelNum, String channelVersion,
                                           IReplaceListener iReplaceListener) {
        Map<String, Object> data = JSON.parseObject(feedConfig, Map.class);
        boolean channelStatus = ValueUtils.getBoolean(data.get("channelStatus"));
        // A false channelStatus reports "无法请求到源" and stops before any page is built.
        if (!channelStatus) {
            iReplaceListener.onFail("无法请求到源");
            return;
        }
        Map<String, Object> backflowSetMap = ValueUtils.getValue(data.get("backflowSet"), new HashMap<>());
        List<Map<String, Object>> platList = ValueUtils.getValue(data.get("positionSetList"), new ArrayList<>());
        for (Map<String, Object> map : platList) {
            int platform = a_2.a(map, "sdkId");
            switch (platform) {
                case 5: {
                    //快手feed
                    String positionId = ValueUtils.getString(map.get("positionId"));
                    // The string positionId is converted to a long for the KsScene.
                    KsScene scene = new KsScene.Builder(ValueUtils.getLong(positionId)).build();
                    KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
                    // Without a load manager the method returns without notifying the listener,
                    // and any later entries in the list are skipped.
                    if (null == mLoadManager) {
                        return;
                    }
                    KsHorizontalFeedPage kSContentPage = mLoadManager.loadHorizontalPlayFeedPage(scene);
                    kSContentPage.setPageListener(new KsContentPage.PageListener() {
                        @Override
                        public void onPageEnter(KsContentPage.ContentItem contentItem) {

                        }

                        @Override
                        public void onPagePause(KsContentPage.ContentItem contentItem) {

                        }

                        @Override
                        public void onPageResume(KsContentPage.ContentItem contentItem) {

                        }

                        @Override
                        public void onPageLeave(KsContentPage.ContentItem contentItem) {

                        }
                    });
                    kSContentPage.setVideoListener(new KsContentPage.VideoListener() {
                        @Override
                        public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

                        }

                        @Override
                        public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

                        }

                        @Override
                        public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

                        }

                        @Override
                        public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

                        }

                        @Override
                        public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

                        }
                    });
                    kSContentPage.setExternalViewControlListener(new KsContentPage.ExternalViewControlListener() {
                        @Override
                        public void addView(ViewGroup viewGroup) {
                            // The backflow view is shown when the feed page asks to add an
                            // external view; removeView does nothing.
                            BackflowHelper.show(backflowSetMap, activity);
                        }

                        @Override
                        public void removeView(ViewGroup viewGroup) {

                        }
                    });
                    iReplaceListener.getContentPage(kSContentPage.getFragment());
                    break;
                }
                default: {

                }
            }
        }
    }

    /**
     * The cached config is read before the request is sent, so this call's choice between cached
     * and fresh config is fixed, even though the response saves a new config.
     */
    public static void replaceFrameLayout(final Activity activity, final String codeId, final String channelNum, final String channelVersion,
                                          final IReplaceListener iReplaceListener) {
        String shared_feed_key = ConfigCache.getConfig(activity.getApplicationContext(), codeId);
        HttpRequest.request(activity, new RequestCallback() {
            @Override
            public void onResponse(Map<String, Object> data) {
                int code = a_2.a(data, "code");
                if (1 == code) {
                    String response = ValueUtils.getString(data.get("data"));
                    response = DataDecoder.decode(response);
                    ConfigCache.saveConfig(activity.getApplicationContext(), response, codeId);
                    String finalResponse = response;
                    // With a cached config present, the fresh response is saved but not shown, so
                    // one call builds the page only once; the new config takes effect on the next
                    // call.
                    if (TextUtils.isEmpty(shared_feed_key)) {
                        loadFeedConfig(finalResponse, activity, codeId, channelNum, channelVersion, iReplaceListener);
                    }
                } else {
                    TToast.show(ValueUtils.getString(data.get("msg")));
                    // A non-1 code shows the server's msg as a toast and reports the same text to
                    // the listener, even when a cached config was already used.
                    iReplaceListener.onFail(ValueUtils.getString(data.get("msg")));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                iReplaceListener.onFail(msg);
                // Transport failures always reach the listener. Codes in
                // ErrorCodes.clearCacheCodes also overwrite the cached config for this code id
                // with an empty string.
                if (ErrorCodes.clearCacheCodes.contains(code)) {
                    ConfigCache.saveConfig(activity.getApplicationContext(), "", codeId);
                }
            }
        }, "/sets/v15/position?positionId=" + codeId + "&os=1&channelNum=" + channelNum + "&channelVersion=" + channelVersion + "&imei=" + DeviceUtils.getImei(activity));
        // Without a cached config the method returns here, and the page is built later from the
        // response.
        if (TextUtils.isEmpty(shared_feed_key)) {
            return;
        }
        loadFeedConfig(shared_feed_key, activity, codeId, channelNum, channelVersion, iReplaceListener);
    }

    //开始展示广告
    public static void loadFeedConfig(String feedConfig, Activity activity, String codeId, String channelNum, String channelVersion,
                                      IReplaceListener iReplaceListener) {
        // Public entry for a config string the caller already holds; it goes straight to the feed
        // builder without reading or writing the cache.
        loadHorizontalFeed(feedConfig, activity, codeId, channelNum, channelVersion, iReplaceListener);
    }


}
