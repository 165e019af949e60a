package E;

/**
 * Stands for the per-thread value cache of androidx.core.content.res.ResourcesCompat, which the
 * shrunk code reads (a) before calling it; its value is not used.
 */
public final class q_2 {
    public static final ThreadLocal a = new ThreadLocal();

    private q_2() {
    }
}
