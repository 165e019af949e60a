/*
 * Runs a polling loop on the main looper that waits for a condition. When the wait ends, it either
 * opens the stored intent or passes a failed download task to the error handler, then reports
 * whether install permission is granted. Message 1 submits a ConditionCheckTask to the shared
 * executor, and that task posts 1 again after the interval or 2 once the checker passes. Message 2
 * stops polling, cancels the pending task and acts once, guarded by handled. The static requestId
 * and authStage are shared across instances, so the latest controller overwrites them.
 */
package app.install;

import app.reflect.AppUtils;

import base.DeviceFeatures;
import core.AppContext;
import core.ConfigLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Message;

import app.download.task.DownloadInfo;

import messaging.MessageCallback;
import monitor.MonitorRegistry;

import ui.ActionHandler;
import ui.DownloadRegistry;

import java.util.concurrent.Future;

import org.json.JSONObject;

public final class AuthGuideController implements MessageCallback {
    /**
     * Set once the intent was opened or the task status was handled; later 2 messages skip that
     * step but still send the report.
     */
    public boolean handled = false;
    public final Context context;
    public final Intent intent;
    public static int requestId;
    public final ConditionChecker checker;
    public Future pendingTask;
    public final ActionHandler handler;
    /**
     * Polling interval in milliseconds; only values from 1 to 10000 start a check.
     */
    public final long timeoutMs;
    private final int taskId;
    public static int authStage;

    public AuthGuideController(Context context, Intent intent, int id, ConditionChecker conditionChecker, long timeoutMs) {
        this.context = context;
        this.intent = intent;
        requestId = id;
        this.taskId = id;
        this.checker = conditionChecker;
        this.handler = new ActionHandler(Looper.getMainLooper(), this);
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void onMessage(Message message) {
        if (message != null) {
            if (message.what == 1) {
                long timeout = this.timeoutMs;
                // An out-of-range interval, such as 0 or 15000, returns here without polling, so
                // only a 2 message can end the flow.
                if (timeout <= 0 || timeout > 10000) {
                    return;
                }
                authStage = 1;
                this.pendingTask = AppContext.getExecutor().submit(new ConditionCheckTask(this.handler, this.context, this.checker, this.timeoutMs));
            } else if (message.what == 2) {
                authStage = 2;
                ActionHandler handler = this.handler;
                // Clears queued polls and duplicate finish messages so the loop cannot restart
                // after it finishes.
                handler.removeMessages(2);
                handler.removeMessages(1);
                Future future = this.pendingTask;
                if (future != null) {
                    future.cancel(true);
                }
                boolean noIntent = false;
                if (!this.handled) {
                    // On API 29 and later this waits until the app is in the foreground; otherwise
                    // handled stays false and a later 2 message can try again.
                    if (Build.VERSION.SDK_INT < 29 || MonitorRegistry.INSTANCE.isForeground()) {
                        if (this.intent != null) {
                            AppUtils.openIntent(context, intent, true);
                        } else {
                            ConfigLoader.getInstance(context);
                            DownloadInfo info = DownloadRegistry.find(taskId);
                            if (info != null) {
                                int status = info.getStatus();
                                // Only negative statuses other than -2 and -5 go to the error
                                // handler.
                                if (status < 0 && status != -2 && status != -5) {
                                    DeviceFeatures.handleTaskError(context, taskId, false);
                                }
                            }
                        }
                        this.handled = true;
                    }
                }
                Context icontext = this.context;
                if (intent == null) {
                    noIntent = true;
                }
                int id = taskId;
                boolean granted = AppUtils.hasInstallPermission(icontext);
                JSONObject res = new JSONObject();
                try {
                    // scene is 1 when no intent was given and 2 when one was; result_code is 1
                    // when install permission is granted and 2 when it is not.
                    res.put("scene", noIntent ? 1 : 2);
                    res.put("result_code", granted ? 1 : 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppContext.getReporter().report(id, "guide_auth_result", res);
            }
        }
    }
}
