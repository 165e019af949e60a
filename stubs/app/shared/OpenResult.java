/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.shared;

public class OpenResult {
    public int code;

    public OpenResult(int code) {
        this.code = code;
    }
}
