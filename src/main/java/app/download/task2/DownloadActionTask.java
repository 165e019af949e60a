/*
 * Runnable that carries one of three jobs chosen by its kind field. Kind 0 dispatches a payload
 * through ActionDispatcher together with the request taken from an ActionTarget. Kind 1 keeps a
 * swipe-dismiss drag settling by reposting itself on each animation frame and calls the dismiss
 * listener once settling stops. Any other kind looks up a cached download model by key and either
 * cancels it, with optional cancel reporting and registry removal, or asks BaseService to delete
 * it. The meaning of target, payload and flag changes with the kind.
 */
package app.download.task2;

import action.ActionDispatcher;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.download4.AdGlobals;
import app.download4.CacheEntry;
import app.download4.CacheEntryBase;

import app.download3.AdManager;
import app.download3.AppLinkCallback;
import app.download3.DownloadDispatcher;

import downloader.AppContext;
import downloader.ConfigLoader;

import drag.DragHelper;

import app.install.AnalyticsHub;
import app.install.BaseService;

import listener.DismissListener;

import app.media.MediaServiceHub;

import app.download.task.DownloadInfo;

import network.NetworkUtils;

import result.ErrorResult;

import app.settings.SettingsStore;

import store.DownloadRecordStore;

import app.task.TaskRunnable;

import tracking.DownloadTask2;

import ui.DownloadRegistry;

import viewcompat.ViewAnimator;
import viewcompat.ViewState;

import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work depends on the kind it was created with.
 */
public final class DownloadActionTask implements Runnable {

    /**
     * 0 is action dispatch, 1 is swipe-dismiss settling, and any other value is the download
     * cancel-or-delete path.
     */
    public final int kind;
    /**
     * An ActionTarget for kind 0, the dismissed View for kind 1, and the String model key for the
     * download path.
     */
    public final Object target;
    /**
     * The dispatched object for kind 0, the SwipeDismissBehavior for kind 1, and the AdManager for
     * the download path.
     */
    public final Object payload;
    /**
     * For kind 1, whether to notify the dismiss listener after settling; on the download path,
     * true cancels and false requests deletion through the service.
     */
    public final boolean flag;

    /**
     * Always produces a kind-0 task; other kinds come from the four-argument constructor.
     */
    public DownloadActionTask(ActionTarget target, Object payload, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ActionTarget actionTarget = (ActionTarget) target;
                ActionDispatcher.dispatch(payload, ActionTarget.getRequest(actionTarget), flag);
                return;
            case 1:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) payload;
                DragHelper dragHelper = swipeDismissBehavior.a;
                boolean settling = false;
                // While the drag helper reports it is still settling, the same runnable is
                // reposted for the next animation frame and the listener is not called yet.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settling = true;
                }
                if (settling) {
                    View view = (View) target;
                    WeakHashMap weakHashMap = ViewState.views;
                    ViewAnimator.postOnAnimation(view, this);
                    return;
                }
                if (!flag) {
                    return;
                }
                DismissListener dismissListener = swipeDismissBehavior.b;
                if (dismissListener != null) {
                    dismissListener.onDismiss((View) target);
                    return;
                }
                return;
            default:
                AdManager adManager = (AdManager) payload;
                DownloadDispatcher downloadDispatcher = adManager.dispatcher;
                String key = (String) target;
                // An empty key, a key missing from the dispatcher's models, or a model without
                // download info ends the task with no effect.
                if (!TextUtils.isEmpty(key)) {
                    CacheEntryBase cacheEntryBase = (CacheEntryBase) downloadDispatcher.models.get(key);
                    if (cacheEntryBase != null) {
                        CacheEntry downloadModel = (CacheEntry) cacheEntryBase;
                        if (downloadModel.downloadInfo != null) {
                            if (flag) {
                                // Cancel reporting needs the analytics ad config; without it the
                                // download is still removed from the registry below.
                                if (AnalyticsHub.getInstance().adConfig != null) {
                                    DownloadInfo dlInfo =
                                            downloadModel.downloadInfo;
                                    if (dlInfo != null) {
                                        DownloadDispatcher ddi =
                                                DownloadDispatcher.getInstance();
                                        // Queues a TaskRunnable with job code 15 on the
                                        // dispatcher's handler for this download before the cancel
                                        // is reported.
                                        ddi.handler.post(new TaskRunnable(15,
                                                        ddi,
                                                        dlInfo));
                                        SettingsStore prefs =
                                                SettingsStore.getInstance(dlInfo.getId(), null);
                                        // With the default of 1 a detailed "download_cancel" event
                                        // is sent; any other value sends a download-failed event
                                        // with code 1012 instead.
                                        if (prefs.getInt("report_download_cancel", 1)
                                                == 1) {
                                            new ErrorResult(1012, "");
                                            DownloadTask2 dlTask =
                                                    DownloadRecordStore.instance.getTask(dlInfo);
                                            // No cancel event is sent when the task's skip flag is
                                            // set.
                                            if (dlTask != null && !dlTask.skipCancelReport.get()) {
                                                JSONObject extra = new JSONObject();
                                                try {
                                                    AppLinkCallback.putDownloadFields(dlInfo, extra);
                                                    extra.putOpt("fail_status", dlTask.failStatus);
                                                    extra.putOpt("fail_msg", dlTask.failMsg);
                                                    extra.put("download_failed_times", dlTask.failedTimes);
                                                    long totalSize =
                                                            dlInfo.totalSize;
                                                    // The size check keeps a zero or unknown total from
                                                    // producing a ratio; for example 25 MB progress of
                                                    // 100 MB gives 0.25.
                                                    if (totalSize > 0) {
                                                        extra.put("download_percent", (double) dlInfo.getProgress() / totalSize);
                                                    }
                                                    extra.put("download_status", dlInfo.getStatus());
                                                    long now = System.currentTimeMillis();
                                                    long startTime = dlTask.startTime;
                                                    if (startTime > 0) {
                                                        extra.put("time_from_start_download", now - startTime);
                                                    }
                                                    // Resume time falls back to the start time when no
                                                    // resume was recorded, so both elapsed fields may be
                                                    // equal.
                                                    long downloadTime = dlTask.resumeTime;
                                                    if (downloadTime == 0) {
                                                        downloadTime = dlTask.startTime;
                                                    }
                                                    if (downloadTime > 0) {
                                                        extra.put("time_from_download_resume", now - downloadTime);
                                                    }
                                                    // Booleans in this event are encoded as 1 for true
                                                    // and 2 for false.
                                                    extra.put("is_update_download", dlTask.isUpdate ? 1 : 2);
                                                    extra.put("can_show_notification", NetworkUtils.isConnected() ? 1 : 2);
                                                    extra.put("has_send_download_failed_finally", dlTask.failedFinallySent.get() ? 1 : 2);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                MediaServiceHub.dispatchEventSimple(
                                                        dlTask.eventCategory,
                                                        "download_cancel",
                                                        extra,
                                                        dlTask);
                                            }
                                        } else {
                                            MediaServiceHub.sendDownloadFailedEvent(new ErrorResult(1012, ""), dlInfo);
                                        }
                                    }
                                }
                                ConfigLoader.getInstance(AppContext.getContext());
                                int dlId =
                                        downloadModel.downloadInfo.getId();
                                // Runs on every cancel with download info, whether or not the ad
                                // config was present.
                                DownloadRegistry.remove(dlId);
                            } else {
                                Intent intent =
                                        new Intent(AdGlobals.getContext(),
                                                BaseService.class);
                                // The non-cancel path leaves removal to BaseService, passing the
                                // download id under "extra_click_download_ids".
                                intent.setAction("android.ss.intent.action.DOWNLOAD_DELETE");
                                intent.putExtra("extra_click_download_ids", downloadModel.downloadInfo.getId());
                                AdGlobals.getContext().startService(intent);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Argument order differs from the fields' declaration order: payload comes before target.
     */
    public DownloadActionTask(Object payload, Object target, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.flag = flag;
    }
}
