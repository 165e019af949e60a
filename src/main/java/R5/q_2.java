package R5;

import kotlinx.datetime.TimeZone;

/** kotlinx-datetime's TimeZone under its shrunk name: a is the library value. */
public final class q_2 {
    public final TimeZone a;

    public q_2(TimeZone zone) {
        this.a = zone;
    }
}
