/*
 * Wraps a CompositeDecoder that V5.c_2.c opens with beginStructure, so a serializer's c method
 * reads a structure through these calls and closes it with b. Each method passes its arguments
 * straight to the library call. In the usual loop, H gives the next element index until the
 * library's DECODE_DONE (-1), unless Q reports that elements come in order and may be read by
 * index without asking.
 */
package V5;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Hands on to kotlinx.serialization.encoding.CompositeDecoder: H = decodeElementIndex,
 * Q = decodeSequentially, n/v/J/i/f0 = decodeString/Int/Long/Float/BooleanElement,
 * M = decodeSerializableElement, w = decodeNullableSerializableElement, b = endStructure.
 */
public final class a_2 {
    public final CompositeDecoder a;

    public a_2(CompositeDecoder decoder) {
        this.a = decoder;
    }

    public final int H(SerialDescriptor d) {
        return a.decodeElementIndex(d);
    }

    public final boolean Q() {
        return a.decodeSequentially();
    }

    public final String n(SerialDescriptor d, int index) {
        return a.decodeStringElement(d, index);
    }

    public final int v(SerialDescriptor d, int index) {
        return a.decodeIntElement(d, index);
    }

    public final long J(SerialDescriptor d, int index) {
        return a.decodeLongElement(d, index);
    }

    public final float i(SerialDescriptor d, int index) {
        return a.decodeFloatElement(d, index);
    }

    public final boolean f0(SerialDescriptor d, int index) {
        return a.decodeBooleanElement(d, index);
    }

    /**
     * The strategy is cast unchecked, and erasure means nothing is checked here: a strategy that
     * does not fit shows up as a ClassCastException only where the decoded value is used.
     */
    @SuppressWarnings("unchecked")
    public final Object M(SerialDescriptor d, int index, DeserializationStrategy<?> s, Object previous) {
        return a.decodeSerializableElement(d, index, (DeserializationStrategy<Object>) s, previous);
    }

    @SuppressWarnings("unchecked")
    public final Object w(SerialDescriptor d, int index, DeserializationStrategy<?> s, Object previous) {
        return a.decodeNullableSerializableElement(d, index, (DeserializationStrategy<Object>) s, previous);
    }

    public final void b(SerialDescriptor d) {
        a.endStructure(d);
    }
}
