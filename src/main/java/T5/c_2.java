package T5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Hands on to kotlinx.serialization.KSerializer under the shrunk name the code uses:
 * a = getDescriptor, b = serialize, c = deserialize. A class that implements a, b and c is a
 * real KSerializer; Of wraps a library serializer the same way.
 */
public interface c_2 extends KSerializer<Object> {

    SerialDescriptor a();

    void b(V5.d_2 encoder, Object value);

    Object c(V5.c_2 decoder);

    @Override
    default SerialDescriptor getDescriptor() {
        return a();
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        b(new V5.d_2(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return c(new V5.c_2(decoder));
    }

    /** A library serializer under this interface. */
    class Of implements c_2 {
        public final KSerializer<Object> real;

        @SuppressWarnings("unchecked")
        public Of(KSerializer<?> real) {
            this.real = (KSerializer<Object>) real;
        }

        @Override
        public final SerialDescriptor a() {
            return real.getDescriptor();
        }

        @Override
        public final void b(V5.d_2 encoder, Object value) {
            real.serialize(encoder.a, value);
        }

        @Override
        public final Object c(V5.c_2 decoder) {
            return real.deserialize(decoder.a);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            real.serialize(encoder, value);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            return real.deserialize(decoder);
        }
    }
}
