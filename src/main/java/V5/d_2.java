/*
 * Wraps an Encoder so a serializer's b method can open a structure; c returns the composite
 * wrapper V5.b_2 that writes its elements.
 */
package V5;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/** Hands on to kotlinx.serialization.encoding.Encoder: c = beginStructure. */
public final class d_2 {
    public final Encoder a;

    public d_2(Encoder encoder) {
        this.a = encoder;
    }

    public final b_2 c(SerialDescriptor descriptor) {
        return new b_2(a.beginStructure(descriptor));
    }
}
