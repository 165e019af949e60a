// Stand-in for the ad SDK's download-event model interface (ttdownloader internals, which no
// registry serves), with the members MediaServiceHub reads when it builds an event.
package Z3;

import org.json.JSONObject;

public interface a_2 {
    /** The download URL. */
    String a();

    Long b();

    boolean c();

    Long d();

    /** The package name. */
    String e();

    /** The event tag. */
    String h();

    Object j();

    long l();

    boolean m();

    JSONObject n();

    Object p();

    Object r();

    JSONObject s();

    /** The funnel type. */
    int t();

    boolean w();
}
