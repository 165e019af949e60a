/*
 * Starts and bounds an AuthGuideController's polling from monitor callbacks. onStart queues an
 * immediate check and, when time_out_second is between 1 and 59, a finish message after that many
 * seconds. onStop forces the finish if it has not run yet, then detaches from MonitorRegistry and
 * clears AppUtils.unknownSourceMonitor.
 */
package app.install;

import app.reflect.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import monitor.MonitorListener;
import monitor.MonitorRegistry;

import org.json.JSONObject;

public final class TimeoutTask implements MonitorListener {
    public final JSONObject config;
    public final AuthGuideController worker;

    public TimeoutTask(Context context, Intent intent, int i, JSONObject configJson, ConditionChecker conditionChecker) {
        this.config = configJson;
        // query_interval defaults to 1000 ms; a value above 10000 makes the controller skip
        // polling.
        long queryInterval = configJson.optInt("query_interval", 1000);
        worker = new AuthGuideController(context, intent, i, conditionChecker, queryInterval);
    }

    @Override
    public final void onStart() {
        int timeoutSeconds = config.optInt("time_out_second", 20);
        Message message = Message.obtain();
        message.what = 1;
        AuthGuideController worker = this.worker;
        worker.handler.sendMessage(message);

        // For example, the default of 20 schedules message 2 after 20000 ms; 0 or any value of 60
        // or more sets no timeout.
        if (timeoutSeconds > 0 && timeoutSeconds < 60) {
            Message timeoutMessage = Message.obtain();
            timeoutMessage.what = 2;
            worker.handler.sendMessageDelayed(timeoutMessage, timeoutSeconds * 1000L);
        }
    }

    @Override
    public final void onStop() {
        AuthGuideController worker = this.worker;
        if (!worker.handled) {
            Message activityMessage = Message.obtain();
            activityMessage.what = 2;
            worker.handler.sendMessage(activityMessage);
        }
        MonitorRegistry.INSTANCE.unregister(this);
        AppUtils.unknownSourceMonitor = null;
    }
}
