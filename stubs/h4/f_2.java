// Stand-in for the ad SDK's model box (ttdownloader internals, which no registry serves): the
// download model (b) and event configuration (c) of one advert. The stand-in keeps no adverts, so a
// box it hands out is not valid (x()).
package h4;

import org.json.JSONObject;

public class f_2 implements Z3.a_2 {
    public final long a;
    public final Object b;
    public final V3.b_2 c;
    public final V3.a_2 d;

    public f_2(long id, V3.c_2 model, V3.b_2 config, V3.a_2 controller) {
        a = id;
        b = model;
        c = config;
        d = controller;
    }

    /** Whether the box lacks its model, configuration or controller. */
    public boolean x() {
        return b == null || c == null || d == null;
    }

    @Override public String a() { return null; }
    @Override public Long b() { return a; }
    @Override public boolean c() { return false; }
    @Override public Long d() { return 0L; }
    @Override public String e() { return null; }
    @Override public String h() { return null; }
    @Override public Object j() { return null; }
    @Override public long l() { return System.currentTimeMillis(); }
    @Override public boolean m() { return false; }
    @Override public JSONObject n() { return null; }
    @Override public Object p() { return null; }
    @Override public Object r() { return null; }
    @Override public JSONObject s() { return null; }
    @Override public int t() { return 0; }
    @Override public boolean w() { return false; }
}
