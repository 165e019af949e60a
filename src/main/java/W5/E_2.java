package W5;

/** Hands on to kotlinx.serialization.internal.FloatSerializer (the shrunk name the code uses); a = the instance. */
public final class E_2 extends T5.c_2.Of {
    public static final E_2 a = new E_2();

    private E_2() {
        super(kotlinx.serialization.internal.FloatSerializer.INSTANCE);
    }
}
