/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.record.model;

public class DownloadTask2 {
    public String openUrl;
    public String packageName;
}
