/*
 * Opens a sponsored H5 game inside a Tencent X5 WebView and relays ad requests from the page back
 * to native code. load checks the user id, fetches the game data for the code id over HTTP,
 * decodes it and passes it to openGame. openGame builds a signed game URL and sets up the WebView
 * with a JavaScript bridge exposed as "android". The page then calls JsInteration.moxiMsg to ask
 * for a reward video or an interstitial. The outcome goes back to the page through its named
 * callbacks via runJavascript, which posts each evaluation to the main thread.
 */
package com.tb.mob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.czhj.sdk.common.models.a_2;
import com.tb.mob.bean.RewardPosition;
import com.tb.mob.bean.TbH5GameJsonData;
import com.tb.mob.config.TbH5GameConfig;
import com.tb.mob.config.TbInteractionConfig;
import com.tb.mob.config.TbRewardVideoConfig;
import com.tb.mob.utils.ValueUtils;
import com.tb.tb_lib.net.HttpRequest;
import com.tb.tb_lib.net.RequestCallback;
import com.tb.tb_lib.utils.DataDecoder;
import com.tb.tb_lib.utils.DeviceUtils;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class TbH5GameManager {

    /**
     * Titles for the dialogs that MyWebChromeClient shows for JavaScript alert, confirm and prompt
     * calls. They are public static, so changing one affects every WebView set up through this
     * class.
     */
    public static String window_alert_title = "对话框";
    public static String window_confirm_title = "对话框";
    public static String window_prompt_title = "对话框";

    /**
     * 统一管理H5交互的主线程 Handler
     */
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * H5回调函数名格式(标识符,可用点号连接)
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");

    /**
     * Applies the settings the game page depends on, then attaches the bridge and both clients,
     * and only then loads the URL. Loading last means the page's first scripts can already reach
     * the "android" interface.
     */
    private static void setupWebView(Activity activity, WebView view, String loadUrl, String uid) {
        //配置H5
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);//开启webview支持JavaScript脚本
        webSettings.setSupportZoom(true);//设置webview是否可以缩放
        webSettings.setUseWideViewPort(true);//设置webview是否使用viewport标记定义的宽度
        webSettings.setLoadWithOverviewMode(true);//设置webview是否使用Overview（概述）模式加载页面
        webSettings.setDefaultTextEncodingName("utf-8");//默认编码UTF-8

        webSettings.setLoadsImagesAutomatically(true);//设置是否自动加载网络图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);//开启缓存
        webSettings.setAppCachePath(activity.getFilesDir().getAbsolutePath() + "00_TB_H5GAME");
        webSettings.setMixedContentMode(0);//允许加载混合内容
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The bridge keeps the raw uid, which moxiMsg later passes as the user id of reward video
        // requests.
        view.addJavascriptInterface(new JsInteration(activity, view, uid), "android");//添加js接口
        view.setWebViewClient(new MyWebViewClient(activity));//添加H5回调函数
        view.setWebChromeClient(new MyWebChromeClient());
        view.loadUrl(loadUrl);
    }

    /**
     * Builds the signed launch URL from the decoded game data and the caller's config. Nothing
     * happens unless a_2.a returns 1 for the "platform" key, and on that path the listener is not
     * called.
     */
    private static void openSignedGame(String gameData, Activity activity, WebView view, TbH5GameConfig tbH5GameConfig, h5GameListener listener) {
        Map<String, Object> jsonObject = JSON.parseObject(gameData, Map.class);
        if (a_2.a(jsonObject, "platform") != 1) {
            return;
        }
        String codeId = tbH5GameConfig.getCodeId();//广告位ID
        String uid = tbH5GameConfig.getUid();//用户ID
        String nick = tbH5GameConfig.getNick();//昵称
        // An empty nickname falls back to the user id, so the nick parameter carries the uid
        // rather than an empty value after the code id prefix.
        if (TextUtils.isEmpty(nick)) {
            nick = uid;
        }
        String avatar = tbH5GameConfig.getAvatarUrl();//用户头像地址
        int sex = tbH5GameConfig.getSex();//性别
        // Any sex value other than 0, 1 or 2 is sent as 0; for example, 5 becomes 0.
        if (sex != 0 && sex != 1 && sex != 2) {
            sex = 0;
        }
        String requestUrl = ValueUtils.getString(jsonObject.get("requestUrl"));//游戏地址
        String activeid = ValueUtils.getString(jsonObject.get("activityId"));//活动ID
        String appKey = ValueUtils.getString(jsonObject.get("appKey"));//请求key
        String appkey = "";
        String key = "";
        // appKey holds two parts joined by an underscore. The first goes out as appkey; the second
        // is only mixed into the signature. For example, "abc_xyz" gives appkey "abc" and key
        // "xyz". Without an underscore both stay empty, and with more than one underscore anything
        // after the second part is dropped.
        if (appKey.contains("_")) {
            String[] ar = appKey.split("_");
            appkey = ar[0];
            key = ar[1];
        }
        String time = ValueUtils.getString(jsonObject.get("time"));//请求时间
        // The signature input lists the parameters alphabetically with unencoded values, prefixes
        // nick and uid with the code id and an underscore, and appends key last. For example,
        // codeId "10" and uid "u1" produce uid=10_u1.
        String md5Str = "activeid=" + activeid + "&appkey=" + appkey + "&avatar=" + avatar + "&nick=" + codeId + "_" + nick + "&sex=" + sex + "&time=" + time + "&uid=" + codeId + "_" + uid + "&key=" + key;
        String sign = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = digest.digest(md5Str.getBytes(StandardCharsets.UTF_8));
            // The 16-byte digest is read as a positive BigInteger and printed as 32 lower-case hex
            // digits. The %032x padding keeps leading zero bytes that a plain toString(16) would
            // drop. If MD5 is unavailable, sign stays empty.
            sign = String.format("%032x", new BigInteger(1, md5Bytes));
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        String urls = "";
        try {
            // The URL carries the same values as the signature string except key. uid, nick and
            // avatar are URL-encoded; the other values are inserted as received.
            urls = requestUrl + "?" +
                    "activeid=" + activeid + "&" +
                    "appkey=" + appkey + "&" +
                    "uid=" + URLEncoder.encode(codeId + "_" + uid, "UTF-8") + "&" +
                    "nick=" + URLEncoder.encode(codeId + "_" + nick, "UTF-8") + "&" +
                    "avatar=" + URLEncoder.encode(avatar, "UTF-8") + "&" +
                    "sex=" + sex + "&" +
                    "time=" + time + "&" +
                    "sign=" + sign;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The WebView gets the raw uid, not the code-id-prefixed one used in the URL.
        setupWebView(activity, view, urls, uid);
    }

    /**
     * 进入H5游戏
     *
     * @param response        H5游戏广告位reponse
     * @param activity        activity
     * @param view            游戏页面
     * @param tbH5GameConfig  H5加载参数,包含游戏广告ID,用户ID
     * @param h5GameListener, H5游戏回调(错误场景回调)
     */
    public static void openGame(String response, Activity activity, WebView view, TbH5GameConfig tbH5GameConfig, h5GameListener h5GameListener) {
        // Public entry for game data the caller already holds. It must be the decoded JSON that
        // load produces, because openSignedGame reads platform, requestUrl, activityId, appKey and
        // time from it.
        openSignedGame(response, activity, view, tbH5GameConfig, h5GameListener);
    }

    /**
     * 加载H5广告游戏
     *
     * @param activity       activity
     * @param view           游戏页面
     * @param tbH5GameConfig H5加载参数,包含游戏广告ID,用户ID
     * @param h5GameListener H5游戏回调(错误场景回调)
     */
    public static void load(Activity activity, WebView view, TbH5GameConfig tbH5GameConfig, h5GameListener h5GameListener) {
        // The uid is checked before any network call. An empty uid, or one longer than 32
        // characters, shows a toast and returns without calling the listener.
        if (TextUtils.isEmpty(tbH5GameConfig.getUid())) {
            Toast.makeText(activity, "userID不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tbH5GameConfig.getUid().length() > 32) {
            Toast.makeText(activity, "userID长度不能大于32位", Toast.LENGTH_SHORT).show();
            return;
        }
        String imei = DeviceUtils.getImei(activity);
        // The path asks for the activity bound to this code id and adds the device IMEI; neither
        // value is URL-encoded.
        String path = "/sets/v1/positionActivity?positionId=" + tbH5GameConfig.getCodeId() + "&imei=" + imei;
        HttpRequest.request(activity, new RequestCallback() {
            @Override
            public void onResponse(Map<String, Object> response) {
                // Only a code of 1 counts as success, and its data field is decoded by DataDecoder
                // before it is treated as game JSON. Any other code shows the server's msg and
                // reports it to the listener with code 0.
                if (1 == a_2.a(response, "code")) {
                    String data = ValueUtils.getString(response.get("data"));
                    data = DataDecoder.decode(data);
                    openGame(data, activity, view, tbH5GameConfig, h5GameListener);
                } else {
                    String msg = ValueUtils.getString(response.get("msg"));
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    h5GameListener.onError(0, msg);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures pass the HttpRequest code to the listener unchanged.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                h5GameListener.onError(code, msg);
            }
        }, path);
    }

    /**
     * Keeps http and https navigation inside the WebView and cancels loads that hit SSL errors;
     * the other overrides only delegate to the base class.
     */
    public static class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        public MyWebViewClient(Activity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书校验失败时取消加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load http and https links itself. Any other scheme
            // returns true, so the link is consumed without being loaded or handed elsewhere.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Replaces the browser's JavaScript dialogs with AlertDialogs and claims file chooser
     * requests. The constructor is private, so only the enclosing class creates instances.
     */
    public static class MyWebChromeClient extends WebChromeClient {
        private MyWebChromeClient() {
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {

        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true claims the chooser request, while filePathCallback is not called
            // here.
            return true;
        }

        /**
         * Every key event is consumed, which also blocks the back key, and the dialog cannot be
         * cancelled, so only the OK button closes it.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(window_alert_title)
                    .setMessage(message)
                    .setPositiveButton("确定", null);
            // 屏蔽所有按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    Objects.toString(event);
                    return true;
                }
            });
            // 禁止取消对话框
            builder.setCancelable(false);
            builder.create().show();
            // The result is confirmed right after show, so the page's alert() returns at once
            // instead of waiting for OK.
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(window_confirm_title)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setNeutralButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });

            // 屏蔽所有按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    Objects.toString(event);
                    return true;
                }
            });
            builder.create().show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setTitle(window_prompt_title)
                    .setMessage(message);

            final EditText input = new EditText(view.getContext());
            input.setSingleLine();
            input.setText(defaultValue);
            builder.setView(input)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm(input.getText().toString());
                        }
                    })
                    .setNeutralButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    result.cancel();
                                }
                            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            // 屏蔽所有按键
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    Objects.toString(event);
                    return true;
                }
            });
            builder.create().show();
            return true;
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            return super.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }
    }

    /**
     * 在H5页面中调用js函数
     *
     * @param jsFunName 被调用的函数名
     * @param param     调用方法时传入的参数
     * @param webView   游戏页面
     */
    public static void runJavascript(String jsFunName, String param, WebView webView) {
        evaluateOnUi(jsFunName, param, webView);
    }

    /**
     * 负责执行 Web 回调的渲染作业
     * 都放在主线程中去做，避免异步造成的回调函数无法生效
     *
     * @param jsFunName 被调用的函数名
     * @param param     调用方法时传入的参数
     */
    private static void evaluateOnUi(String jsFunName, String param, WebView webView) {
        // Names that are null, or are not identifiers joined by dots such as "game.onReward", are
        // dropped silently. Only matching names reach the script string.
        if (jsFunName == null || !JS_FUNCTION_NAME.matcher(jsFunName).matches()) {
            return;
        }
        // Posting to the main-looper handler runs evaluateJavascript on the UI thread, even when
        // the call comes from an ad SDK callback or the JavaScript bridge thread.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty param gives "name()". Otherwise param is inserted verbatim between the
                // parentheses, so it must already be a JavaScript expression, such as the JSON
                // text moxiMsg builds, giving name({"msg":"奖励达成"}).
                if (TextUtils.isEmpty(param)) {
                    webView.evaluateJavascript("javascript:" + jsFunName + "()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    webView.evaluateJavascript("javascript:" + jsFunName + "(" + param + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            //此处为 js 返回的结果
                        }
                    });
                }

            }
        });
    }


    public static class JsInteration {
        //建立js接口，将参数回调给js脚本

        private final WebView webView;
        private final String userId;
        private final WeakReference<Activity> activity;

        public JsInteration(Activity activity, WebView view, String uid) {
            this.activity = new WeakReference<>(activity);
            this.webView = view;
            this.userId = uid;
        }

        @JavascriptInterface
        public void moxiMsg(String gameInfo) {// 接收H5消息，加载激励视频或插屏广告
            android.os.Process.myPid();
            Activity activity = this.activity.get();
            TbH5GameJsonData tbH5GameJsonData = JSON.parseObject(gameInfo, TbH5GameJsonData.class);
            String failedCallback = tbH5GameJsonData.getFialedCallback();
            String successCallback = tbH5GameJsonData.getSuccessCallback();
            String parseObject = tbH5GameJsonData.getExtraData();
            if (TextUtils.isEmpty(parseObject)) {
                return;
            }
            Map<String, Object> jsonObject = JSON.parseObject(parseObject);
            String type = ValueUtils.getString(jsonObject.get("type"));
            String positionId = ValueUtils.getString(jsonObject.get("positionId"));
            switch (type) {
                case "reward":
                    // The reward request uses positionId as its code id and the uid given at setup
                    // as its user id.
                    TbRewardVideoConfig config = new TbRewardVideoConfig.Builder().codeId(positionId).userId(userId).build();
                    TbManager.loadRewardVideo(config, activity, new TbManager.RewardVideoLoadListener() {
                        @Override
                        public void onFail(String msg) {
                            // Load failures reach the page's failure callback as {"msg":
                            // "加载失败，请稍后再试=" followed by the SDK message}.
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("msg", "加载失败，请稍后再试" + "=" + msg);
                            String s = JSON.toJSONString(data);
                            runJavascript(failedCallback, s, webView);
                        }

                        @Override
                        public void onRewardVideoCached(RewardPosition rewardPosition) {

                        }

                        @Override
                        public void onExposure(String companyName, int eCPM) {

                        }

                        @Override
                        public void getSDKID(Integer advertSdkPositonId, String companyName) {

                        }

                        @Override
                        public void onRewardVerify() {
                            // Success is sent only on reward verification, not on close or skip,
                            // so a video closed early gives the page no success call.
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("msg", "奖励达成");
                            String s = JSON.toJSONString(data);
                            runJavascript(successCallback, s, webView);
                        }

                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onSkippedVideo() {
                        }
                    });
                    break;
                case "interstitial":
                    // The interstitial is requested with a view width of 600 and no user id.
                    TbInteractionConfig interactionConfig = new TbInteractionConfig.Builder()
                            .codeId(positionId)
                            .viewWidth(600)
                            .build();
                    TbManager.loadInteraction(interactionConfig, activity, new TbManager.InteractionLoadListener() {
                        @Override
                        public void onFail(String msg) {
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("msg", "加载失败，请稍后再试" + "=" + msg);
                            String s = JSON.toJSONString(data);
                            runJavascript(failedCallback, s, webView);
                        }

                        @Override
                        public void onDismiss() {
                            // For interstitials, dismissal counts as success and sends the same
                            // "奖励达成" message that the reward path sends on verification.
                            HashMap<String, Object> data = new HashMap<>();
                            data.put("msg", "奖励达成");
                            String s = JSON.toJSONString(data);
                            runJavascript(successCallback, s, webView);
                        }

                        @Override
                        public void onClicked() {

                        }

                        @Override
                        public void onExposure(int eCPM) {

                        }

                        @Override
                        public void onVideoReady() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void getSDKID(Integer advertSdkPositonId, String companyName) {

                        }

                    });
                    break;

            }
        }

    }


    /**
     * Only failures from load's HTTP step arrive here. A bad uid only shows a toast, and an
     * unsupported platform returns silently.
     */
    public interface h5GameListener {
        /**
         * 进入游戏失败启用回调(如 广告请求失败,用户配置错误)
         *
         * @param code 错误代码
         * @param msg  异常原因
         */
        void onError(int code, String msg);

    }
}
