package R5;

import java.time.ZonedDateTime;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.TimeZoneKt;

/**
 * kotlinx-datetime's time-zone functions under their shrunk name: c is Instant.toLocalDateTime(zone);
 * a is the instant in the zone as java.time, which the period between two instants is counted on.
 */
public final class l_2 {
    private l_2() {
    }

    public static n_2 c(k_2 instant, q_2 zone) {
        return new n_2(TimeZoneKt.toLocalDateTime(instant.a, zone.a));
    }

    public static ZonedDateTime a(k_2 instant, q_2 zone) {
        return ConvertersKt.toJavaInstant(instant.a).atZone(ConvertersKt.toJavaZoneId(zone.a));
    }
}
