// Stand-in for the ad SDK's event builder (ttdownloader internals, which no registry serves): the
// fields MediaServiceHub fills, and a() that builds the event.
package X3;

import org.json.JSONObject;

public final class e_2 {
    public String b;
    public String c;
    public boolean d;
    public Long e;
    public Long f;
    public long g;
    public JSONObject h;
    public Object i;
    public Object j;
    public int k;
    public Object l;
    public boolean m;
    public boolean n;

    public e_2 a() {
        return this;
    }
}
