package R5;

import kotlinx.datetime.DateTimePeriod;

/**
 * kotlinx-datetime's DateTimePeriod under its shrunk name, built by buildDateTimePeriod from total
 * months, days and nanoseconds: f is the total months, a the days, b the hours, c the minutes, e
 * the seconds. f_2 and b_2 are its two forms (with and without a time part).
 */
public abstract class e_2 {
    public final DateTimePeriod period;

    e_2(int totalMonths, int days, long totalNanoseconds) {
        this.period = kotlinx.datetime.DateTimePeriodKt.buildDateTimePeriod(totalMonths, days, totalNanoseconds);
    }

    public final int f() {
        return period.getYears() * 12 + period.getMonths();
    }

    public final int a() {
        return period.getDays();
    }

    public final int b() {
        return period.getHours();
    }

    public final int c() {
        return period.getMinutes();
    }

    public final int e() {
        return period.getSeconds();
    }

    @Override
    public String toString() {
        return period.toString();
    }
}
