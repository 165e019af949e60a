/*
 * Running speed estimate blended in log space, so it tracks a weighted geometric mean; the first
 * sample becomes the estimate as is.
 */
package app.net;

public final class BandwidthEstimator {
    public int sampleCount;
    public final int windowSize;
    public double estimate = -1.0;

    public BandwidthEstimator() {
        this.windowSize = (int) Math.ceil(20.0);
    }

    /**
     * Old-estimate weight is 0.95·n/(n+1) until n passes 20, then stays 0.95; e.g. n=1 weights the
     * old estimate 0.475 and the new speed 0.525.
     */
    public final void addSample(double speed) {
        double window = sampleCount > windowSize ?
                Math.exp(Math.log(estimate) * 0.95 + Math.log(speed) * 0.05) :
                sampleCount > 0 ?
                    Math.exp(Math.log(estimate) * (0.95 * sampleCount / (sampleCount + 1.0)) +
                             Math.log(speed) * (1.0 - 0.95 * sampleCount / (sampleCount + 1.0))) :
                    speed;
        estimate = window;
        sampleCount++;
    }
}
