// Stand-in for the ad SDK's download record (ttdownloader internals, which no registry serves), with
// the members the download events read: bytes done (p()) and total (j0), status (x()), id (v()),
// timings (m(), r(), o0) and the extra JSON (N0, filled by j()).
package O4;

import org.json.JSONObject;

public class b_2 {
    public int id;
    public int status;
    public long currentBytes;
    public long j0;
    public long o0;
    public long connectTime;
    public long prepareTime;
    public JSONObject N0 = new JSONObject();

    public long p() {
        return currentBytes;
    }

    public int x() {
        return status;
    }

    public int v() {
        return id;
    }

    public void j() {
    }

    public long m() {
        return connectTime;
    }

    public long r() {
        return prepareTime;
    }
}
