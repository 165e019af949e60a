/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package tracking;

/** A recorded ad download: the event model MediaServiceHub reads, with its id, size, file name and URL. */
public abstract class DownloadTask2 implements Z3.a_2 {
    public long id;
    public long size;
    public String fileName;
    public String url;
}
