/*
 * Turns transfer samples into a NetworkQuality with hysteresis. Each sample updates the bandwidth
 * estimate and maps it to a band; a band differing from the current one starts a switching phase
 * that records it as the candidate, and the current quality is replaced only after the count
 * reaches 5 while the candidate holds and the estimate has left the current band by a margin.
 */
package app.net;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkQualityMonitor {
    public final BandwidthEstimator estimator = new BandwidthEstimator();
    /**
     * Counts samples while switching; it is reset to 1, not 0, after a cancel or a commit, and is
     * not reset when switching starts.
     */
    public int sampleCount;
    public volatile boolean switching;
    /**
     * Holds the candidate band, not the last committed one; a new reference is made each time
     * switching starts, and it is null until then.
     */
    public AtomicReference previousQuality;
    public final AtomicReference currentQuality;
    public final ArrayList pendingListeners;

    public NetworkQualityMonitor() {
        switching = false;
        currentQuality = new AtomicReference(NetworkQuality.UNKNOWN);
        pendingListeners = new ArrayList();
    }

    public final synchronized void onTransfer(long byteCount, long durationMillis) {
        // Calculate speed in kbps
        double speed = ((double) byteCount * 1.0 / (double) durationMillis) * 8.0;
        // Validate speed
        if (durationMillis == 0L || Double.compare(speed, 3.0) < 0) {
            // Zero duration is tested explicitly because 0/0 is NaN, which Double.compare orders
            // above 3.0; any speed under 3 kbps, negative ones included, is dropped. E.g. 10000
            // bytes in 100 ms gives 800 kbps.
            return;
        }
        
        try {
            estimator.addSample(speed);
            NetworkQuality newQuality = estimateQuality();
            
            if (!switching) {
                if (currentQuality.get() != newQuality) {
                    switching = true;
                    previousQuality = new AtomicReference(newQuality);
                }
                return;
            }
            
            // In switching mode
            sampleCount++;
            // A sample in another band than the candidate cancels switching; the count of 1 then
            // fails the check below.
            if (newQuality != previousQuality.get()) {
                switching = false;
                sampleCount = 1;
            }
            
            double sampleValue = 5.0;
            if (Double.compare(sampleCount, sampleValue) >= 0) {
                BandwidthEstimator est = estimator;
                if (est != null) {
                    // An unknown current quality skips the band check
                    boundsCheck: {
                        try {
                            double upperBound = 150.0;
                            double lowerBound;
                            NetworkQuality currentQual = (NetworkQuality) this.currentQuality.get();
                            switch (currentQual) {
                                case POOR:
                                    lowerBound = 0.0;
                                    break;
                                case MODERATE:
                                    upperBound = 550.0;
                                    lowerBound = 150.0;
                                    break;
                                case GOOD:
                                    upperBound = 2000.0;
                                    lowerBound = 550.0;
                                    break;
                                case EXCELLENT:
                                    // This is Float.MAX_VALUE widened, so EXCELLENT ends only on a
                                    // drop below 1600 (2000 × 0.8).
                                    upperBound = 3.4028234663852886E38;
                                    lowerBound = 2000.0;
                                    break;
                                default:
                                    break boundsCheck;
                            }
                            // Keep the current quality while the estimate stays inside its band with margins
                            double estimate = est.estimate;
                            // E.g. for MODERATE, estimates from 120 (150 × 0.8) to 687.5 (550 ×
                            // 1.25) keep it; 700 or 110 lets the switch commit.
                            if (estimate > upperBound ? !(estimate > upperBound * 1.25) : !(estimate < lowerBound * 0.8)) {
                                return;
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    switching = false;
                    sampleCount = 1;
                    // The candidate equals this sample's band here, since a differing band would
                    // have cancelled switching above.
                    currentQuality.set(previousQuality.get());
                    ArrayList callbacks = pendingListeners;
                    try {
                        if (callbacks.size() > 0) {
                            androidx.activity.g_2.t(callbacks.get(0));
                            NetworkQuality newQual = (NetworkQuality) currentQuality.get();
                            throw null;
                        }
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Lower bounds are inclusive: 149.9 is POOR, 150 MODERATE, 2000 EXCELLENT; the initial
     * estimate of -1 gives UNKNOWN.
     */
    public final synchronized NetworkQuality estimateQuality() {
        BandwidthEstimator est = estimator;
        if (est == null) {
            return NetworkQuality.UNKNOWN;
        }
        try {
            double estimate = est.estimate;
            return (estimate < 0.0) ? 
                    NetworkQuality.UNKNOWN : 
                (estimate < 150.0) ? 
                    NetworkQuality.POOR : 
                (estimate < 550.0) ? 
                    NetworkQuality.MODERATE : 
                (estimate < 2000.0) ? 
                    NetworkQuality.GOOD : 
                    NetworkQuality.EXCELLENT;
        } catch (Throwable e) {
            e.printStackTrace();
            return NetworkQuality.UNKNOWN;
        }
    }
}
