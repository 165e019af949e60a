/*
 * Wraps a Decoder so a serializer's c method can open a structure; c returns the composite wrapper
 * V5.a_2 that reads its elements.
 */
package V5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** Hands on to kotlinx.serialization.encoding.Decoder: c = beginStructure. */
public final class c_2 {
    public final Decoder a;

    public c_2(Decoder decoder) {
        this.a = decoder;
    }

    public final a_2 c(SerialDescriptor descriptor) {
        return new a_2(a.beginStructure(descriptor));
    }
}
