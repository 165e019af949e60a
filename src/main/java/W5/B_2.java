package W5;

import kotlinx.serialization.internal.EnumSerializer;

/** Hands on to kotlinx.serialization.internal.EnumSerializer (the shrunk name the code uses). */
public final class B_2 extends T5.c_2.Of {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E extends Enum<E>> B_2(String serialName, E[] values) {
        super(new EnumSerializer(serialName, values));
    }
}
