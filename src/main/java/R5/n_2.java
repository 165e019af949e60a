package R5;

import java.time.LocalDateTime;

/** kotlinx-datetime's LocalDateTime under its shrunk name: a is its java.time value. */
public final class n_2 {
    public final LocalDateTime a;

    public n_2(kotlinx.datetime.LocalDateTime value) {
        this.a = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(value);
    }
}
