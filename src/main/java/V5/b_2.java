/*
 * Wraps a CompositeEncoder that V5.d_2.c opens with beginStructure; a serializer's b method writes
 * each element through these calls and must end with b so the library closes the structure. Unlike
 * the other methods and the library, j and l take the index first and the descriptor last, and put
 * them back in the library's order for the call.
 */
package V5;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Hands on to kotlinx.serialization.encoding.CompositeEncoder: R/j/l/b0/g = encodeString/Int/
 * Long/Float/BooleanElement, L = encodeSerializableElement, T = encodeNullableSerializableElement,
 * I = shouldEncodeElementDefault, b = endStructure.
 */
public final class b_2 {
    public final CompositeEncoder a;

    public b_2(CompositeEncoder encoder) {
        this.a = encoder;
    }

    public final void R(SerialDescriptor d, int index, String value) {
        a.encodeStringElement(d, index, value);
    }

    public final void j(int index, int value, SerialDescriptor d) {
        a.encodeIntElement(d, index, value);
    }

    public final void l(int index, long value, SerialDescriptor d) {
        a.encodeLongElement(d, index, value);
    }

    public final void b0(SerialDescriptor d, int index, float value) {
        a.encodeFloatElement(d, index, value);
    }

    public final void g(SerialDescriptor d, int index, boolean value) {
        a.encodeBooleanElement(d, index, value);
    }

    /**
     * The unchecked cast checks nothing here; a strategy that does not fit the value fails only
     * inside the library call.
     */
    @SuppressWarnings("unchecked")
    public final void L(SerialDescriptor d, int index, SerializationStrategy<?> s, Object value) {
        a.encodeSerializableElement(d, index, (SerializationStrategy<Object>) s, value);
    }

    @SuppressWarnings("unchecked")
    public final void T(SerialDescriptor d, int index, SerializationStrategy<?> s, Object value) {
        a.encodeNullableSerializableElement(d, index, (SerializationStrategy<Object>) s, value);
    }

    /**
     * When this returns false, generated code may skip an element that still holds its default
     * value; the encoder decides.
     */
    public final boolean I(SerialDescriptor d, int index) {
        return a.shouldEncodeElementDefault(d, index);
    }

    public final void b(SerialDescriptor d) {
        a.endStructure(d);
    }
}
