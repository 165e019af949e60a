/*
 * Handles system broadcasts by dispatching AppTask work. Boot completion and media mount post task
 * kind 14 after two seconds, but only while AppContext is enabled. Package added or replaced runs
 * kind 13 on the shared executor at once. A null context or intent, or an empty action, is
 * ignored.
 */
package app.install;

import core.AppContext;

import app.download.AppTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import java.util.concurrent.Executor;

import v4.ReportCallback;

public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Must be assigned before a boot or media broadcast arrives, since onReceive posts to it
     * without checking for null.
     */
    public Handler handler;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        ReportCallback configManager = Sdk.getInstance().callback;

        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (AppContext.enabled) {
                handler.postDelayed(new AppTask(14, this, context, action), 2000L);
            }
        } else if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
            if (AppContext.enabled) {
                handler.postDelayed(new AppTask(14, this, context, action), 2000L);
            }
        } else if (action.equals(Intent.ACTION_PACKAGE_ADDED) || action.equals("android.intent.action.PACKAGE_REPLACED")) {
            Executor executor = AppContext.getExecutor();
            Runnable task = new AppTask(13, this, intent, context);
            executor.execute(task);
        }
    }
}
