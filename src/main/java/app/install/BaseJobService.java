/*
 * Abstract JobService base whose flags constant is zero.
 */
package app.install;

import android.app.job.JobService;

public abstract class BaseJobService extends JobService {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
