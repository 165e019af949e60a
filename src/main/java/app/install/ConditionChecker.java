/*
 * Condition polled by ConditionCheckTask; true ends the wait with message 2.
 */
package app.install;

import android.content.Context;

public interface ConditionChecker {
    boolean canProceed(Context context);
}
