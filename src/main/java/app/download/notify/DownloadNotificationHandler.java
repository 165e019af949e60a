/*
 * Maps a download-notification action on a download id to its follow-up work, and buckets the
 * screen size into a class from 2 to 5. handleNotificationAction resolves the id through
 * DownloadRegistry and DownloadRecordStore, then branches on the action code. Action 1 may
 * schedule install messages on the lazily created SilentInstallManager, whose handler runs on the
 * main looper and whose lastTime spaces out repeated scheduling. Actions 3, 5, 6 and 7 each send
 * one event under the "download_notification" category; any other code does nothing.
 */
package app.download.notify;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Message;

import constants.DownloaderConstants;

import app.download4.AdGlobals;
import app.download4.SilentInstallManager;

import app.di.AppContextWrapper;

import app.download3.AppLinkCallback;

import downloader.ConfigLoader;

import app.media.MediaServiceHub;

import app.download.task.DownloadInfo;

import org.json.JSONObject;

import permission.InstallPermissionChecker;

import result.ErrorResult;

import app.settings.SettingsStore;

import store.DownloadRecordStore;
import store.DownloadRequest;

import tracking.DownloadTask2;

import ui.DownloadRegistry;
import ui.MessageHandler;

import util.RuntimeUtils;

public final class DownloadNotificationHandler {
    public final Context context;

    /**
     * Buckets the screen size into a value from 2 (smallest) to 5 (largest).
     */
    public int getScreenClass() {
        Configuration config = context.getResources().getConfiguration();
        int width = config.screenWidthDp;
        int height = config.screenHeightDp;
        int smallest = config.smallestScreenWidthDp;

        // A width or smallest width over 600 dp goes straight to class 5; for example width 800
        // returns 5, while width 550 passes this test and, failing width < 500 below, returns 4.
        if (smallest <= 600 && width <= 600
                && (width <= 960 || height <= 720) && (width <= 720 || height <= 960)) {
            // Worked example: a 411 x 731 dp screen passes every test here and, being at least 360
            // wide, returns 3; a 320 dp wide screen returns 2.
            if (width < 500 && (width <= 640 || height <= 480)
                    && (width <= 480 || height <= 640)) {
                if (width >= 360) {
                    return 3;
                }
                return 2;
            }
            return 4;
        }
        return 5;
    }

    /**
     * Returns early, with no event, when the context is null, the id is not registered, the
     * registered download has state 0 or no tracking task exists for it.
     */
    public void handleNotificationAction(int downloadId, int action) {
        Context appContext = context;
        if (appContext == null) return;

        ConfigLoader.getInstance(appContext);

        DownloadInfo dlInfo = DownloadRegistry.get(downloadId);
        if (dlInfo == null || dlInfo.getState() == 0) {
            return;
        }

        DownloadTask2 dlTask = DownloadRecordStore.instance.getTask(dlInfo);
        if (dlTask == null) return;

        String eventName;
        JSONObject extraInfo;
        switch (action) {
            case 1:
                // Action 1 is the only branch that sends no "download_notification" event; it
                // returns at its end after any install scheduling.
                AppLinkCallback.handleStart(dlInfo, dlTask);

                // Schedule install handling for APK downloads
                String mime = dlInfo.mimeType;
                // Install scheduling applies only to APK downloads; other MIME types fall through
                // to the return.
                if ("application/vnd.android.package-archive".equals(mime)) {
                    // Double-checked creation: the second check inside the lock keeps two threads
                    // that both saw null from each building a manager, and the handler is attached
                    // before the instance is published.
                    if (SilentInstallManager.instance == null) {
                        synchronized (SilentInstallManager.class) {
                            if (SilentInstallManager.instance == null) {
                                SilentInstallManager created = new SilentInstallManager();
                                created.handler = new MessageHandler(Looper.getMainLooper(), created);
                                SilentInstallManager.instance = created;
                            }
                        }
                    }
                    SilentInstallManager si = SilentInstallManager.instance;
                    DownloadRequest req = new DownloadRequest(
                            dlInfo.getId(), dlTask.id, dlTask.size,
                            dlTask.fileName, dlInfo.getName(), dlTask.url, dlInfo.getPath());

                    // The default of 1 skips this ROM-specific block, so it runs only when the
                    // per-download setting is explicitly 0.
                    SettingsStore settings = SettingsStore.getInstance(dlInfo.getId(), null);
                    if (settings.getInt("back_miui_silent_install", 1) == 0) {
                        // initRomInfo is called before each read of romVersion; two version
                        // strings are accepted, and install permission must also be granted.
                        RuntimeUtils.initRomInfo();
                        boolean supportedRom = "V10".equals(RuntimeUtils.romVersion);
                        if (!supportedRom) {
                            RuntimeUtils.initRomInfo();
                            supportedRom = "V11".equals(RuntimeUtils.romVersion);
                        }
                        if (supportedRom && InstallPermissionChecker.isAllowed(AdGlobals.getContext())) {
                            // Anything other than a Boolean true, including a missing key, is
                            // treated as not succeeded.
                            Object flag = dlInfo.getExtras().get("extra_silent_install_succeed");
                            String tag = DownloaderConstants.tag;
                            boolean isSilentSuccess = false;
                            try {
                                if (flag instanceof Boolean && ((Boolean) flag).booleanValue()) {
                                    isSilentSuccess = true;
                                }
                            } catch (ClassCastException e) {
                                isSilentSuccess = false;
                            }

                            // On success a message 200 with arg1 = 2 is queued after
                            // check_silent_install_interval (60000 ms by default), and the return
                            // skips the repeated-install scheduling below.
                            if (isSilentSuccess) {
                                Message msg = si.handler.obtainMessage(200, req);
                                msg.arg1 = 2;
                                si.handler.sendMessageDelayed(msg, settings.getInt("check_silent_install_interval", 60000));
                                return;
                            }

                            // Not succeeded: a failure JSON is built and dispatched as an
                            // "ah_result" event with the tracking task looked up by the request's
                            // task id.
                            DownloadTask2 task = DownloadRecordStore.instance.getTaskById(req.taskId);
                            JSONObject json = new JSONObject();
                            int code = -1;
                            try {
                                json.put("ttdownloader_type", "miui_silent_install");
                                json.put("ttdownloader_message", "miui_silent_install_failed: has not started service");
                                code = 5;
                            } catch (Exception ignored) {
                            }
                            new ErrorResult(code, json.toString());
                            // The shared event hub is created on demand before the dispatch.
                            if (AdGlobals.eventHub == null) {
                                AdGlobals.eventHub = new MediaServiceHub();
                            }
                            MediaServiceHub.dispatchEventSimple("embeded_ad", "ah_result", json, task);
                        }
                    }

                    // Repeated install scheduling is enabled only when the remote config flag
                    // equals 1.
                    if (AdGlobals.getConfig().optInt("is_enable_start_install_again") == 1) {
                        long currentTime = System.currentTimeMillis();
                        long interval = currentTime - si.lastTime;
                        long delay = AdGlobals.getConfig().optLong("start_install_interval");
                        // A missing or zero interval falls back to 5 minutes (300000 ms); the
                        // minimum gap below falls back to 10000 ms.
                        if (delay == 0L) delay = 5L * 60L * 1000L;
                        long minInterval = AdGlobals.getConfig().optLong("next_install_min_interval");
                        if (minInterval == 0L) minInterval = 10L * 1000L;
                        // Worked example: the last schedule was 4000 ms ago and the minimum gap is
                        // 10000 ms, so the delay grows from 300000 to 306000 ms and lastTime is
                        // set 6000 ms into the future.
                        if (interval < minInterval) {
                            delay += minInterval - interval;
                            currentTime = System.currentTimeMillis() + (minInterval - interval);
                        } else {
                            currentTime = System.currentTimeMillis();
                        }
                        // Storing the adjusted time makes the next call measure its gap from when
                        // this schedule was pushed to, not from now.
                        si.lastTime = currentTime;
                        si.handler.sendMessageDelayed(si.handler.obtainMessage(200, req), delay);
                    }
                }
                return;
            case 3: // Click Install
                extraInfo = new JSONObject();
                AppLinkCallback.putInfo(dlInfo, extraInfo);
                eventName = "download_notification_install";
                break;
            case 5: // Click Pause
                eventName = "download_notification_pause";
                extraInfo = null;
                break;
            case 6: // Click Continue
                eventName = "download_notification_continue";
                extraInfo = null;
                break;
            case 7: // Click Notification Body
                eventName = "download_notification_click";
                extraInfo = null;
                break;
            default:
                return;
        }

        // extraInfo is null for pause, continue and body clicks; only the install click attaches
        // download info.
        MediaServiceHub.dispatchEventSimple("download_notification", eventName, extraInfo, dlTask);
    }

    /**
     * Mode 1 stores the application context instead of the given one.
     */
    public DownloadNotificationHandler(Context context, int mode) {
        if (mode != 1) {
            this.context = context;
            return;
        }
        this.context = context.getApplicationContext();
    }

    /**
     * AppContextWrapper is assigned to the Context field directly, so it is stored as given, with
     * no application-context lookup.
     */
    public DownloadNotificationHandler(AppContextWrapper context) {
        this.context = context;
    }
}
