/*
 * Runs one download start job for a CacheEntry: mode 0 hands the start to the entry's handleStart,
 * and any other mode builds and launches the download here. That path reads the entry's request
 * and model, takes settings from the global ad settings when the model is an ad, picks a save
 * path, fills a DownloadTask2 and starts it through AnalyticsHub to get a download id. A non-zero
 * id records a DownloadEventModel, may walk the configured ah_plans and can show a start toast. A
 * zero id posts a failed DownloadInfo to the entry's handler and sends a download_failed event.
 * The entry's destroyed flag, listeners, downloadInfo and handler are shared with this job, and
 * outcomes are reported back through its request.
 */
package app.download4;

import app.install.AnalyticsHub;
import app.install.DownloadTask2;
import app.reflect.AppUtils;
import app.task.AttemptResult;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import api.DownloadModel;
import api.DownloadStatusListener;

import core.AppContext;
import core.ConfigLoader;

import disk.DiskSpaceHandler;

import app.download.task.DownloadInfo;
import app.download.task.DownloadTaskConfig;

import error.ErrorResult;

import app.media.MediaServiceHub;

import handler.DownloadHandler;

import app.download5.AppHelper;
import app.download5.PlanUtils;

import json.CollectionSizes;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import log.Logger2;

import model.AdDownloadModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.flipped.FlippedV1Impl;

import record.DownloadRecordStore;
import record.ModelGroup;

import resolve.ResolveInfoWrapper;

import app.settings.SettingsStore;

import storage.Constants;

import track.DownloadEventModel;

import ui.DownloadRegistry;

import util.DownloadCache;
import util.PackageUtils;

/**
 * Holds the three constructor values unchanged; run reads them once and branches on mode.
 */
public final class DownloadStarter implements ResolveInfoWrapper, CollectStore
{
    /**
     * Selects the branch in run: 0 delegates to handleStart, every other value takes the full
     * build-and-start path.
     */
    public final int mode;
    /**
     * Entry whose request, model, listeners, handler and downloadInfo the job reads and reports
     * back to.
     */
    public final CacheEntry task;
    /**
     * Passed to handleStart in mode 0; in the other path it decides whether onDownloadStarted runs
     * when no earlier downloadInfo is handled.
     */
    public final boolean startNow;

    public DownloadStarter(CacheEntry task, boolean start, int mode)
    {
        this.mode = mode;
        this.task = task;
        this.startNow = start;
    }

    @Override
    public final void run()
    {
        boolean intValue = startNow;
        CacheEntry loginService = task;
        switch (mode)
        {
            default:
                // A destroyed entry makes the whole build path a no-op, so no task is started and
                // no failure event is sent.
                if (!((AtomicBoolean)loginService.state.destroyed).get())
                {
                    // updateState runs once per listener in the list returned by copyList, so with
                    // no listeners it does not run at all.
                    for (DownloadStatusListener listener : (ArrayList<DownloadStatusListener>)CacheRequestState.copyList(loginService.listeners))
                    {
                        loginService.updateState();
                        listener.getClass();
                    }
                    Context context = AdGlobals.getContext();
                    CacheRequestState loadRequest = loginService.request;
                    // Stays 0 when there is no context or the task has no URL, and 0 is what sends
                    // the job down the failure branch further on.
                    int downloadId;
                    if (context == null)
                    {
                        loadRequest.getClass();
                        downloadId = 0;
                    } else
                    {
                        loadRequest.modelGroup.model.getClass();
                        // Stays empty; it is handed to the task as its header list.
                        ArrayList headerList = new ArrayList<>();
                        String extra = String.valueOf(((AdDownloadModel)loadRequest.modelGroup.model).extraValue);
                        loadRequest.modelGroup.model.getClass();
                        loadRequest.modelGroup.model.getClass();
                        String businessType = String.valueOf(((AdDownloadModel)loadRequest.modelGroup.model).modelType);
                        JSONObject extraJson = new JSONObject();
                        try
                        {
                            extraJson.put("extra", extra);
                            // TextUtils.isEmpty(null) returns true, so this condition is false and
                            // notification_jump_url is not added; extraJson ends up with extra,
                            // show_toast and business_type.
                            if (!TextUtils.isEmpty(null))
                            {
                                extraJson.put("notification_jump_url", null);
                            }
                            extraJson.put("show_toast", true);
                            extraJson.put("business_type", businessType);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        // A JSONException while filling the object is only printed, so the string
                        // may carry fewer keys but the start still goes on.
                        String extraString = extraJson.toString();
                        DownloadModel loadResponseTask = loadRequest.modelGroup.model;
                        // Built from the ad section of the global settings only when the model is
                        // an ad; for a non-ad or null model fromJson gets null.
                        SettingsStore settings = SettingsStore.fromJson(loadResponseTask == null || !((AdDownloadModel)loadResponseTask).isAd
                                ? null : AdGlobals.getSettings().optJSONObject("ad"));
                        loadResponseTask = loadRequest.modelGroup.model;
                        JSONObject adSettings;
                        // Same rule as the settings above: the raw ad JSON is kept only for ad
                        // models.
                        if (loadResponseTask == null || !((AdDownloadModel)loadResponseTask).isAd)
                        {
                            adSettings = null;
                        } else
                        {
                            adSettings = AdGlobals.getSettings().optJSONObject("ad");
                        }
                        JSONObject downloadSettings;
                        // When ah plans are not allowed, a new object is filled from adSettings by
                        // CollectionSizes.copy and its ah_plans set to an empty array, so the plan
                        // walk later finds nothing to run while the object from the global
                        // settings is not the one changed.
                        if (!loadRequest.modelGroup.controller.isAhPlanAllowed())
                        {
                            downloadSettings = new JSONObject();
                            CollectionSizes.copy(adSettings, downloadSettings);
                            PackageUtils.safePut(downloadSettings, "ah_plans", new JSONArray());
                        } else
                        {
                            downloadSettings = adSettings;
                        }
                        loadRequest.modelGroup.model.getClass();
                        loadResponseTask = loadRequest.modelGroup.model;
                        AdDownloadModel adModel = (AdDownloadModel)loadResponseTask;
                        // Ads always get group 4; a non-ad model gets 2 unless its modelType is 2,
                        // for example isAd false with type 2 gives 4, type 3 gives 2.
                        int executorGroup = 4;
                        // adModel is dereferenced here before any null check, so a null model
                        // throws at this point.
                        if (!adModel.isAd)
                        {
                            if (loadResponseTask == null || ((AdDownloadModel)loadResponseTask).modelType != 2)
                            {
                                executorGroup = 2;
                            }
                        }
                        // Save path: the model's own path, else the path of an earlier task, else one chosen by the storage settings
                        String savePath;
                        resolvePath:
                        {
                            if (!TextUtils.isEmpty(adModel.filePath))
                            {
                                savePath = ((AdDownloadModel)loadRequest.modelGroup.model).filePath;
                            } else
                            {
                                AnalyticsHub analyticsHub = AnalyticsHub.getInstance();
                                Context appContext = AdGlobals.getContext();
                                String url = ((AdDownloadModel)loadRequest.modelGroup.model).downloadUrl;
                                analyticsHub.getClass();
                                DownloadInfo existingInfo = AnalyticsHub.findInfo(appContext, url);
                                Map cacheEntries = DownloadCache.entries;
                                // The permission checker is created lazily on first use and kept
                                // in AdGlobals for later calls.
                                if (AdGlobals.permissionChecker == null)
                                {
                                    AdGlobals.permissionChecker = new FlippedV1Impl();
                                }
                                boolean hasStoragePermission = AdGlobals.permissionChecker.hasPermission(AdGlobals.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                                String externalDir = CacheRequestState.getExternalDownloadDir();
                                // An earlier download for the same URL keeps its path if
                                // permission is held, or if the path sits under the data directory
                                // or the external download directory; otherwise its registry entry
                                // is cleared and a new path is chosen below.
                                if (existingInfo != null && !TextUtils.isEmpty(existingInfo.savePath))
                                {
                                    savePath = existingInfo.savePath;
                                    if (hasStoragePermission || savePath.startsWith(Environment.getDataDirectory().getAbsolutePath()))
                                    {
                                        break resolvePath;
                                    }
                                    try
                                    {
                                        // An exception from this check is printed and treated as
                                        // no match, so the code goes on to clear the old entry.
                                        if (!TextUtils.isEmpty(externalDir) && savePath.startsWith(externalDir))
                                        {
                                            break resolvePath;
                                        }
                                    } catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                    ConfigLoader configLoader = ConfigLoader.getInstance(AppContext.getContext());
                                    int existingId = existingInfo.getId();
                                    configLoader.getClass();
                                    DownloadRegistry.clear(existingId);
                                }
                                JSONObject permissionEvent = new JSONObject();
                                try
                                {
                                    // Code 1 means the write permission is held, 2 means it is
                                    // not; the event is sent only when a new path has to be
                                    // chosen.
                                    permissionEvent.putOpt("ttdownloader_code", hasStoragePermission ? 1 : 2);
                                } catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                MediaServiceHub.sendEvent("label_external_permission", permissionEvent, loadRequest.modelGroup);
                                savePath = null;
                                try
                                {
                                    // If the default path lookup throws, savePath stays null
                                    // unless a path type below replaces it.
                                    savePath = Constants.getDefaultDownloadPath();
                                } catch (Exception e)
                                {
                                }
                                // Type 0 keeps the default path. Type 4, or type 2 without
                                // permission, uses the app files directory. Type 3, or type 1
                                // without permission, uses the external download directory when it
                                // is non-empty. For example type 1 with permission keeps the
                                // default path.
                                int pathType = settings.optInt("external_storage_permission_path_type", 0);
                                if (pathType != 0)
                                {
                                    if (pathType != 4 && (hasStoragePermission || pathType != 2))
                                    {
                                        if ((pathType == 3 || !hasStoragePermission && pathType == 1) && !TextUtils.isEmpty(externalDir))
                                        {
                                            savePath = externalDir;
                                        }
                                    } else
                                    {
                                        File filesDir = AdGlobals.getContext().getFilesDir();
                                        // mkdirs is tried first, and the path is used only if the
                                        // directory exists afterwards; if not, the default path
                                        // stays.
                                        if (!filesDir.exists())
                                        {
                                            filesDir.mkdirs();
                                        }
                                        if (filesDir.exists())
                                        {
                                            savePath = filesDir.getAbsolutePath();
                                        }
                                    }
                                }
                            }
                        }
                        String modelUrl = ((AdDownloadModel)loadRequest.modelGroup.model).downloadUrl;
                        // The id is derived from URL and save path when an id generator is set;
                        // without one it is 0 and the registry lookup below uses 0.
                        int generatedId = AppContext.getIdGenerator() == null ? 0 : MediaServiceHub.generateId(modelUrl, savePath);
                        ConfigLoader.getInstance(AdGlobals.getContext()).getClass();
                        DownloadInfo reusedInfo = DownloadRegistry.getInfo(generatedId);
                        // A download already registered under this id is marked as shared only for
                        // models of type 3.
                        if (reusedInfo != null && 3 == ((AdDownloadModel)loadRequest.modelGroup.model).modelType)
                        {
                            reusedInfo.sharedTask = true;
                        }
                        DownloadTask2 renderErrorPage = new DownloadTask2(context, ((AdDownloadModel)loadRequest.modelGroup.model).downloadUrl);
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.backupUrls = null;
                        loadResponseTask = loadRequest.modelGroup.model;
                        renderErrorPage.name = ((AdDownloadModel)loadResponseTask).name;
                        renderErrorPage.extra = extraString;
                        renderErrorPage.headers = headerList;
                        loadResponseTask.getClass();
                        renderErrorPage.showNotification = true;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.onlyWifi = false;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.saveName = null;
                        renderErrorPage.savePath = savePath;
                        loadResponseTask = loadRequest.modelGroup.model;
                        renderErrorPage.extraData = ((AdDownloadModel)loadResponseTask).extraData;
                        loadResponseTask.getClass();
                        renderErrorPage.iconUrl = null;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.notificationListener = null;
                        loadRequest.modelGroup.model.getClass();
                        // An expected length of 0 leaves file size unknown to the task.
                        renderErrorPage.expectFileLength = 0L;
                        renderErrorPage.taskOption = loginService.taskOption;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.independentProcess = settings.optInt("need_independent_process", 0) == 1;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.throttle = null;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.notificationOptimized = false;
                        renderErrorPage.packageName = ((AdDownloadModel)loadRequest.modelGroup.model).packageName;
                        // Progress is posted at most every 1000 ms and up to 100 times for the
                        // download.
                        renderErrorPage.progressInterval = 1000;
                        renderErrorPage.maxProgressCount = 100;
                        renderErrorPage.downloadSettings = downloadSettings;
                        renderErrorPage.postProgress = true;
                        renderErrorPage.backupEnabled = true;
                        // Retry values default to 5 normal retries and 0 backup URL retries when
                        // the settings lack the keys.
                        renderErrorPage.retryCount = settings.optInt("retry_count", 5);
                        renderErrorPage.backupUrlRetryCount = settings.optInt("backup_url_retry_count", 0);
                        renderErrorPage.backupEnabled = true;
                        renderErrorPage.headConnection = settings.optInt("need_head_connection", 0) == 1;
                        renderErrorPage.httpsToHttpRetry = settings.optInt("need_https_to_http_retry", 0) == 1;
                        // Unlike the other flags, chunk downgrade retry defaults to on, since the
                        // fallback value is 1.
                        renderErrorPage.chunkDowngradeRetry = settings.optInt("need_chunk_downgrade_retry", 1) == 1;
                        renderErrorPage.needRetryDelay = settings.optInt("need_retry_delay", 0) == 1;
                        renderErrorPage.retryDelayTimeArray = settings.optString("retry_delay_time_array", "");
                        renderErrorPage.reuseRunnable = settings.optInt("need_reuse_runnable", 0) == 1;
                        renderErrorPage.executorGroup = executorGroup;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.autoInstall = true;
                        loadRequest.modelGroup.model.getClass();
                        renderErrorPage.deleteCacheIfCheckFailed = false;
                        // Falls back to the Android package archive MIME type when the model gives
                        // none.
                        String mimeType = "application/vnd.android.package-archive";
                        if (!TextUtils.isEmpty(((AdDownloadModel)loadRequest.modelGroup.model).mimeType))
                        {
                            mimeType = ((AdDownloadModel)loadRequest.modelGroup.model).mimeType;
                        }
                        renderErrorPage.mimeType = mimeType;
                        // With notification_opt_2 set, the regular notification is turned off and
                        // the optimized mode on, overriding the values set above.
                        if (settings.optInt("notification_opt_2", 0) == 1)
                        {
                            renderErrorPage.showNotification = false;
                            renderErrorPage.notificationOptimized = true;
                        }
                        DiskSpaceHandler diskHandler = null;
                        // The handler is kept in a local so its downloadId can be filled in once
                        // the start returns an id.
                        if (settings.optInt("clear_space_use_disk_handler", 0) == 1)
                        {
                            DiskSpaceHandler newHandler = new DiskSpaceHandler(0, 0, 0);
                            renderErrorPage.diskHandler = newHandler;
                            diskHandler = newHandler;
                        }
                        ModelGroup group = loadRequest.modelGroup;
                        loadResponseTask = group.model;
                        // The package state is refreshed only when both package name and URL are
                        // non-empty.
                        if ((loadResponseTask != null) && !TextUtils.isEmpty(((AdDownloadModel)loadResponseTask).packageName) && !TextUtils.isEmpty(((AdDownloadModel)loadRequest.modelGroup.model).downloadUrl))
                        {
                            loadRequest.modelGroup.controller.refreshPackageState();
                        }
                        String taskUrl = renderErrorPage.url;
                        startDownload:
                        {
                            // Without a URL or a context nothing is started and downloadId becomes
                            // 0, which leads to the failure branch.
                            if (!TextUtils.isEmpty(taskUrl) && (renderErrorPage.context != null))
                            {
                                int redirectResult;
                                try
                                {
                                    // Any throwable here is reported to the monitor and stored as
                                    // result 4; only result 0 adds DownloadHandler(0).
                                    redirectResult = AppHelper.redirectSavePath(renderErrorPage, taskUrl);
                                } catch (Throwable throwable1)
                                {
                                    AdGlobals.getMonitor().onException(throwable1, "redirectSavePathIfPossible");
                                    redirectResult = 4;
                                }
                                renderErrorPage.redirectResult = redirectResult;
                                if (redirectResult == 0)
                                {
                                    renderErrorPage.addHandler(new DownloadHandler(0));
                                }
                                if (!renderErrorPage.autoInstall)
                                {
                                    renderErrorPage.addHandler(new DownloadHandler(1));
                                }
                                // The id returned here drives everything after: event recording,
                                // plan lookup per id and the success or failure branch.
                                downloadId = AnalyticsHub.getInstance().start(renderErrorPage);
                                DownloadEventModel eventModel = new DownloadEventModel(group.model, group.eventConfig, group.controller, downloadId);
                                // The installed-package check runs only when download_event_opt is
                                // above its default of 1; a missing package or any other throwable
                                // leaves the flag untouched.
                                if (SettingsStore.forDownload(downloadId, null).optInt("download_event_opt", 1) > 1)
                                {
                                    try
                                    {
                                        String packageName = ((AdDownloadModel)group.model).packageName;
                                        if (!TextUtils.isEmpty(packageName))
                                        {
                                            eventModel.packageInstalled = AdGlobals.getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
                                        }
                                    } catch (Throwable ignored)
                                    {
                                    }
                                }
                                DownloadRecordStore.instance.put(eventModel);
                                eventModel.downloadId = downloadId;
                                eventModel.startTime = System.currentTimeMillis();
                                eventModel.finishTime = 0L;
                                // Plans come from the task's download settings, so when ah plans
                                // were blocked above this array is empty and the walk is skipped.
                                SettingsStore planSettings = SettingsStore.fromJson(renderErrorPage.downloadSettings);
                                JSONArray plans = planSettings.optJSONArray("ah_plans");
                                if (plans != null && plans.length() != 0)
                                {
                                    int length = plans.length();
                                    JSONObject planC = null;
                                    // Walk the plans in order; a plan that can run ends the walk
                                    planLoop:
                                    for (int index = 0; index < length; index++)
                                    {
                                        JSONObject plan = plans.optJSONObject(index);
                                        if (plan != null)
                                        {
                                            String type = plan.optString("type");
                                            // plan_c is always looked at; every other type needs
                                            // PlanUtils.isPlanEnabled to pass.
                                            if ("plan_c".equals(type) || PlanUtils.isPlanEnabled(plan))
                                            {
                                                switch (type)
                                                {
                                                    case "plan_a":
                                                    case "plan_b":
                                                    case "plan_e":
                                                    case "plan_f":
                                                        // A result code of 0 means the plan ran and stops
                                                        // the walk; any other code moves on to the next
                                                        // plan.
                                                        if (AppUtils.runInstallPlan(plan, planSettings).code == 0)
                                                        {
                                                            break planLoop;
                                                        }
                                                        break;
                                                    case "plan_c":
                                                        // plan_c is only remembered here and acted on after
                                                        // the walk; a plan_c listed after a plan that stops
                                                        // the walk is never seen.
                                                        planC = plan;
                                                        break;
                                                    // plan_d and plan_h end the walk without running
                                                    // anything.
                                                    case "plan_d":
                                                    case "plan_h":
                                                        break planLoop;
                                                    case "plan_g":
                                                        if (AppUtils.runGuidePlan(plan, planSettings).code == 0)
                                                        {
                                                            break planLoop;
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                    // When the remembered plan_c asks for the unknown-source guide
                                    // at startup and the guide is shown, the start toast below is
                                    // skipped.
                                    if (planC != null && planC.optInt("show_unknown_source_on_startup") == 1
                                            && AppUtils.showUnknownSourceGuide(AppContext.getContext(), null, planC, downloadId, new AttemptResult()))
                                    {
                                        break startDownload;
                                    }
                                }
                                group.model.getClass();
                                group.model.getClass();
                                String toastText;
                                // TextUtils.isEmpty(null) returns true, so the toast text always
                                // comes from download_start_toast_text, with the built-in text
                                // used when that setting is empty.
                                if (TextUtils.isEmpty(null))
                                {
                                    toastText = planSettings.optString("download_start_toast_text", "");
                                } else
                                {
                                    toastText = null;
                                }
                                String shownText = TextUtils.isEmpty(toastText) ? "\u5df2\u5f00\u59cb\u4e0b\u8f7d" : toastText;
                                AdGlobals.getToastHelper().show(2, renderErrorPage.context, group.model, shownText, null, 0);
                            } else
                            {
                                downloadId = 0;
                            }
                        }
                        // Links the disk handler to the started download; it gets 0 when nothing
                        // was started.
                        if (diskHandler != null)
                        {
                            diskHandler.downloadId = downloadId;
                        }
                    }
                    JSONObject config = AdGlobals.defaultSettings;
                    // A started download either hands an existing downloadInfo back to the
                    // request, unless the fix_click_start setting is true, or reports the start
                    // when startNow is set; with neither, nothing is reported here.
                    if (downloadId != 0)
                    {
                        if (loginService.downloadInfo != null && !SettingsStore.global.optBoolean("fix_click_start", false))
                        {
                            loadRequest.handleExisting(loginService.downloadInfo, false);
                        } else if (intValue)
                        {
                            loadRequest.onDownloadStarted();
                        }
                    } else
                    {
                        // The failed info is built from the entry's own download model, given
                        // status -1 and posted as message 3 to the entry's handler.
                        DownloadInfo failedInfo = new DownloadTaskConfig(((AdDownloadModel)loginService.downloadModel).downloadUrl).build();
                        failedInfo.setStatus(-1);
                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = failedInfo;
                        loginService.handler.sendMessage(message);
                        long modelId = loginService.modelId;
                        // The failure event carries download_time 0, fail_status 2 and the message
                        // text, looked up by the entry's modelId.
                        ErrorResult error = new ErrorResult(2, "start download failed, id=0");
                        ModelGroup failedGroup = DownloadRecordStore.instance.get(modelId);
                        JSONObject eventJson = new JSONObject();
                        try
                        {
                            eventJson.putOpt("download_time", 0);
                            eventJson.putOpt("fail_status", error.code);
                            eventJson.putOpt("fail_msg", error.message);
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                        MediaServiceHub.sendTaggedEvent(null, "download_failed", eventJson, failedGroup);
                        Logger2.instance.log("beginDown");
                    }
                    DownloadInfo info = loginService.downloadInfo;
                    // An entry whose existing downloadInfo has a non-zero status is left alone;
                    // otherwise onAutoStart runs only when the controller's link mode is 1.
                    if (info != null && info.getStatus() != 0)
                    {
                        loadRequest.getClass();
                    } else if (loadRequest.modelGroup.controller.getLinkMode() == 1)
                    {
                        JSONObject settingsJson = AdGlobals.defaultSettings;
                        loginService.onAutoStart();
                    }
                }
            break;

        // Mode 0 skips the whole build path and the destroyed check, leaving the start to
        // handleStart with the startNow flag.
        case 0: // '\0'
            JSONObject config = AdGlobals.defaultSettings;
            loginService.handleStart(intValue);
            break;
        }
    }

    /**
     * Reads the default settings and does nothing else with the event string.
     */
    @Override
    public final void onEvent(String s)
    {
        JSONObject config = AdGlobals.defaultSettings;
    }
}
