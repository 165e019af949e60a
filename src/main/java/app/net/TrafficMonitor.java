/*
 * Feeds the shared NetworkQualityMonitor with received-byte deltas from the device counters. Each
 * sampleTraffic reads the mobile counter on cellular or total minus mobile otherwise, and once a
 * baseline exists reports the byte delta and uptime elapsed since the previous sample.
 * stopSampling decrements a counter and, when it hits zero, cancels pending message 1, takes a
 * final sample and clears the baseline.
 */
package app.net;

import app.connectivity.NetworkUtils;
import app.core.AppContext;
import app.handler.SamplingHandler;
import app.lang.LangUtils;
import app.task.TaskExecutor;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public final class TrafficMonitor {
    public static volatile boolean usingCellular;
    public static long lastRxBytes = -1L;
    public static volatile TrafficMonitor instance;
    public final NetworkQualityMonitor qualityMonitor;
    public long lastSampleTime;
    public final AtomicInteger samplingCounter = new AtomicInteger();
    public final SamplingHandler handler;

    public TrafficMonitor() {
        // Uses the monitor held by AppComponent, so all samples feed that one estimate.
        NetworkQualityMonitor monitor = AppComponent.qualityMonitor;
        qualityMonitor = monitor;
        handler = new SamplingHandler(this, TaskExecutor.looper, 2);
    }

    /**
     * Double-checked creation; the volatile field publishes the instance to other threads.
     */
    public static TrafficMonitor getInstance() {
        if (instance == null) {
            synchronized (TrafficMonitor.class) {
                if (instance == null) {
                    instance = new TrafficMonitor();
                }
            }
        }
        return instance;
    }

    public final void stopSampling() {
        try {
            StringBuilder sb = new StringBuilder("stopSampling: mSamplingCounter = ");
            AtomicInteger atomicInteger = samplingCounter;
            LangUtils.log("b", sb.append(atomicInteger).toString());
            // Only the call reaching zero stops sampling; the final sample comes before the
            // baseline is cleared, so the last interval still counts.
            if (atomicInteger.decrementAndGet() == 0) {
                handler.removeMessages(1);
                sampleTraffic();
                // -1 means no baseline: the next sampleTraffic only records the time.
                lastRxBytes = -1L;
            }
        } catch (Throwable th) {
        }
    }

    public final void sampleTraffic() {
        try {
            Context context = AppContext.getContext();
            usingCellular = NetworkUtils.isCellularNetwork(context);
            long rxBytes;
            if (usingCellular) {
                rxBytes = TrafficStats.getMobileRxBytes();
            } else {
                rxBytes = TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes();
            }
            // Byte delta since the previous reading, e.g. 1,520,000 − 1,500,000 = 20,000; ignored
            // when no baseline exists.
            long currentTime = rxBytes - lastRxBytes;
            if (lastRxBytes >= 0L) {
                synchronized (this) {
                    long sampleTime = SystemClock.uptimeMillis();
                    // Elapsed time runs from the previous sample on the uptime clock.
                    qualityMonitor.onTransfer(currentTime, sampleTime - lastSampleTime);
                    lastSampleTime = sampleTime;
                }
            } else {
                synchronized (this) {
                    lastSampleTime = SystemClock.uptimeMillis();
                }
            }
            lastRxBytes = rxBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
