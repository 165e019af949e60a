// Stand-in for the ad SDK's record of one advert download (ttdownloader internals, which no
// registry serves), with the fields the download events read and count.
package h4;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeModel extends f_2 {
    public int A;
    public String B;
    public boolean C;
    public String H;
    public final AtomicBoolean N = new AtomicBoolean();
    public final AtomicBoolean O = new AtomicBoolean();
    public long R;
    public long S;
    public long q;
    public int u;
    public int v;
    public long w;

    public NativeModel(long id) {
        super(id, null, null, null);
    }

    @Override
    public boolean x() {
        return false;
    }
}
