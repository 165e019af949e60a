/* Stand-in for a class of the ad SDK's app-download component (not served by any registry): members its callers use; no download runs. */
package app.download.task;

import org.json.JSONObject;

/** The same download record as {@link O4.b_2} under the name these callers use. */
public class DownloadInfo extends O4.b_2 {
    public String packageName;
    public String mimeType;
    public boolean showNotification;
    public Extras extras;
    public String name;
    public String path;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public boolean canReserveOnWifi() {
        return false;
    }

    public void ensureExtras() {
        if (extras == null) {
            extras = new Extras();
        }
    }

    public void saveExtras() {
    }

    public int getState() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Extras getExtras() {
        ensureExtras();
        return extras;
    }

    /** The extras as the SDK's callers read them: a name that is not there reads as null. */
    public static class Extras extends JSONObject {
        @Override
        public Object get(String name) {
            return opt(name);
        }
    }
}
