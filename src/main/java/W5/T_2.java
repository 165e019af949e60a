package W5;

/** Hands on to kotlinx.serialization.internal.LongSerializer (the shrunk name the code uses); a = the instance. */
public final class T_2 extends T5.c_2.Of {
    public static final T_2 a = new T_2();

    private T_2() {
        super(kotlinx.serialization.internal.LongSerializer.INSTANCE);
    }
}
