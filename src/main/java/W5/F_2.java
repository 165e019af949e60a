package W5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Hands on to kotlinx.serialization.internal.GeneratedSerializer (the shrunk name the code uses):
 * e = childSerializers, d = typeParametersSerializers.
 */
public interface F_2 extends T5.c_2, GeneratedSerializer<Object> {

    T5.c_2[] e();

    T5.c_2[] d();

    @Override
    default KSerializer<?>[] childSerializers() {
        return e();
    }

    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return d();
    }
}
