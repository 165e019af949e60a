package W5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Hands on to kotlinx.serialization.internal.StringSerializer (the shrunk name the code uses);
 * a = the instance, b = its descriptor.
 */
public final class u0_2 extends T5.c_2.Of {
    public static final u0_2 a = new u0_2();
    public static final SerialDescriptor b = StringSerializer.INSTANCE.getDescriptor();

    private u0_2() {
        super(StringSerializer.INSTANCE);
    }
}
