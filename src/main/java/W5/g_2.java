package W5;

/** Hands on to kotlinx.serialization.internal.BooleanSerializer (the shrunk name the code uses); a = the instance. */
public final class g_2 extends T5.c_2.Of {
    public static final g_2 a = new g_2();

    private g_2() {
        super(kotlinx.serialization.internal.BooleanSerializer.INSTANCE);
    }
}
