package R5;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.Instant;

/**
 * kotlinx-datetime's Instant under its shrunk name: a is the library value; b and c are the
 * earliest and latest instants, which out-of-range epoch seconds clamp to.
 */
public final class k_2 {
    public static final k_2 b = new k_2(java.time.Instant.MIN);
    public static final k_2 c = new k_2(java.time.Instant.MAX);

    public final Instant a;

    public k_2(java.time.Instant value) {
        this.a = ConvertersKt.toKotlinInstant(value);
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
