/*
 * Pairs a buffered source with a mutable read window size that starts at 262144.
 */
package app.scene.compat;

import okio.BufferedSource;

public final class SourceWindow {
    public final BufferedSource stream;
    public long readWindowSize;

    public SourceWindow(BufferedSource bufferedSource) {
        this.stream = bufferedSource;
        this.readWindowSize = 262144;
    }
}
