/*
 * Handles callbacks from a Tencent X5 WebView hosted by SaasH5Activity. JavaScript alert, confirm
 * and prompt calls are shown as native AlertDialogs titled from SaasConfigInfo. A file-picker
 * request from the page opens the system content chooser on the activity. Each JS handler returns
 * true so the WebView shows no dialog of its own, and it answers its JsResult from button or
 * cancel handlers. The other overrides pass through to the base class.
 */
package com.tb.mob.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.EditText;

import com.tb.mob.saas.SaasConfigInfo;
import com.tb.mob.saas.SaasH5Activity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class MyWebChromeClient extends WebChromeClient {
    /**
     * Held weakly so that this client does not by itself keep the activity from being garbage
     * collected.
     */
    private final WeakReference<SaasH5Activity> activityRef;

    public MyWebChromeClient(SaasH5Activity context) {
        super();
        activityRef=new WeakReference<>(context);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    //-----js块----Begin----------------------------------
    /**
     *  js在网页显示 window alert() 小窗提示框
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog is built on the WebView's own context so that it attaches to the window
        // hosting the page.
        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setTitle(SaasConfigInfo.window_alert_title).setMessage(message).setPositiveButton("确定", null);
        // Consuming every key, Back included, together with setCancelable(false) below, leaves the
        // OK button as the way to close the alert.
        b.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //return true 即拦截了按键事件,false 未拦截了按键事件 , 如果不返回True在点击手机返回Back时会完全关闭此对话框
                switch (keyCode){
                    case KeyEvent.KEYCODE_HOME:
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_MENU:
                    case KeyEvent.KEYCODE_SEARCH:
                    default:
                        return true;
                }
            }
        });
        b.setCancelable(false);
        b.create().show();

        // The result is confirmed right after showing, so page script continues without waiting
        // for the user to press OK.
        result.confirm();
        // Returning true tells the WebView that the alert was handled here.
        return true;
    }

    /**
     *  js在网页显示 window confirm() 小窗提示框,result.confirm() 确定,  result.cancel() 取消
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

        android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(view.getContext());
        b.setTitle(SaasConfigInfo.window_confirm_title).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // OK makes the JS confirm() call return true.
                        result.confirm();
                    }})
                .setNeutralButton("取消",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel makes confirm() return false.
                        result.cancel();
                    }});

        // A dialog that is cancelled without a button press still answers the pending call with
        // false, so the page script is not left waiting.
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        // Keys are consumed as in onJsAlert, so Back does not close the dialog.
        b.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode){
                    case KeyEvent.KEYCODE_HOME:
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_MENU:
                    case KeyEvent.KEYCODE_SEARCH:
                    default:
                        return true;
                }
            }
        });

        // Nothing is confirmed here; the JsResult is answered only by the handlers above once the
        // user acts.
        b.create().show();
        return true;
    }

    /**
     * js在网页显示 window prompt() 输入框,result.confirm() 确定,  result.cancel() 取消
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {

        AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
        b.setTitle(SaasConfigInfo.window_prompt_title).setMessage(message);
        // The input field is prefilled with the page's default value and kept to a single line.
        final EditText input = new EditText(view.getContext());
        input.setSingleLine();
        input.setText(defaultValue);
        b.setView(input)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The entered text becomes the return value of the JS prompt() call.
                        result.confirm(input.getText().toString());
                    }})
                .setNeutralButton("取消",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel makes prompt() return null, as it does in a browser.
                        result.cancel();
                    }});
        b.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode){
                    case KeyEvent.KEYCODE_HOME:
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_MENU:
                    case KeyEvent.KEYCODE_SEARCH:
                    default:
                        return true;
                }
            }
        });
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        b.create().show();
        return true;
    }

    //-----js块----End-------------------------------------

    /**
     *  设置网页加载的图标
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    /**
     *  设置网页标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * 当WebView获取到焦点是调用
     */
    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    /**
     * 当WebView迎来一个新的窗口时调用
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // New-window requests are left entirely to the base class.
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    /**
     * WebView请求关闭此WebView
     */
    @Override
    public void onCloseWindow(WebView view) {
        super.onCloseWindow(view);
    }

    /**
     * JavaScript onbeforeunload事件调用的对话框
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }


    /**
     * Every file-request entry point goes to openFileChooseProcess, whatever its callback, accept
     * type or capture hint. None of those arguments are used here.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        openFileChooseProcess();
        // Returning true claims the request for this client.
        return true;
    }

    /**
     * The one- and two-argument variants take the same path as the overridden three-argument one.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooseProcess();
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooseProcess();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        openFileChooseProcess();
    }

    /**
     * Opens a chooser for any openable file. The picked file is delivered to the activity's
     * onActivityResult with request code 0, which is where it must be matched and handled.
     */
    public void openFileChooseProcess() {
        Activity context=activityRef.get();
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        context.startActivityForResult(Intent.createChooser(i, "上传文件"), 0);
    }
}
