package R5;

/** kotlinx-datetime's DateTimePeriod with a time part (see e_2). */
public final class f_2 extends e_2 {
    public f_2(int totalMonths, int days, long totalNanoseconds) {
        super(totalMonths, days, totalNanoseconds);
    }
}
