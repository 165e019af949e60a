package kotlin.jvm.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * Static functions that the shrinker merged under one name: B hands on to
 * kotlinx.coroutines.BuildersKt.launch with its default arguments (mask bit 1: no context given,
 * bit 2: default start; start is the CoroutineStart ordinal), g to
 * kotlinx.coroutines.SupervisorKt.SupervisorJob without a parent.
 */
public final class x_2 {
    private x_2() {
    }

    public static Job B(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext launchContext = (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    public static CompletableJob g() {
        return SupervisorKt.SupervisorJob(null);
    }
}
