package W5;

/** Hands on to kotlinx.serialization.internal.IntSerializer (the shrunk name the code uses); a = the instance. */
public final class M_2 extends T5.c_2.Of {
    public static final M_2 a = new M_2();

    private M_2() {
        super(kotlinx.serialization.internal.IntSerializer.INSTANCE);
    }
}
