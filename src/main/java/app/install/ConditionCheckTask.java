/*
 * Runs one check of a ConditionChecker off the main thread and reports the outcome to the handler.
 * It sends message 2 when the check passes, or message 1 delayed by the interval to schedule
 * another round. A missing checker, an interval outside 1 to 10000, or any thrown error sends no
 * message, which ends the polling.
 */
package app.install;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;

import ui.ActionHandler;

public final class ConditionCheckTask implements Callable {
    public final Context context;
    public final ConditionChecker checker;
    public final Handler handler;
    public final long timeoutMs;

    public ConditionCheckTask(ActionHandler actionHandler, Context context, ConditionChecker checker, long timeoutMs) {
        this.context = context;
        this.checker = checker;
        this.handler = actionHandler;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object call() {
        try {
            ConditionChecker checker = this.checker;
            if (checker != null) {
                long timeout = this.timeoutMs;
                if (timeout > 0) {
                    if (timeout <= 10000) {
                        Context context = this.context;
                        // A null context counts as not ready.
                        boolean result = (context != null) ? checker.canProceed(context) : false;
                        Message message = Message.obtain();
                        if (result) {
                            message.what = 2;
                            this.handler.sendMessage(message);
                            return false;
                        }
                        // Not ready yet: check again after the interval
                        message.what = 1;
                        this.handler.sendMessageDelayed(message, timeout);
                        return false;
                    }
                }
            }
            return Boolean.FALSE;
        } catch (Throwable t) {
            return Boolean.FALSE;
        }
    }
}
