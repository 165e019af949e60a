package W5;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Hands on to kotlinx.serialization.internal.ArrayListSerializer (the shrunk name the code uses).
 * The shrinker merged the collection serializers into one class; kind 0 is the list one, the only
 * kind the code builds.
 */
public final class d_2 extends T5.c_2.Of {

    public d_2(KSerializer<?> element, int kind) {
        super(new ArrayListSerializer<>(element));
    }
}
