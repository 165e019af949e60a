package R5;

/** kotlinx-datetime's DatePeriod: a DateTimePeriod of months and days only (see e_2). */
public final class b_2 extends e_2 {
    public b_2(int totalMonths, int days) {
        super(totalMonths, days, 0L);
    }
}
