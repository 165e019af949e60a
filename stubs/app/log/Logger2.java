/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.log;

public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    public void log(String message) {
    }
}
