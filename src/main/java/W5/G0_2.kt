package W5

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Hands on to kotlinx.serialization.internal.ULongSerializer (ULong.serializer()); the values are
 * the code's boxed form of ULong, k5.r_2. a = the instance.
 */
class G0_2 private constructor() : T5.c_2 {
    override fun a(): SerialDescriptor = ULong.serializer().descriptor

    override fun b(encoder: V5.d_2, value: Any?) =
        ULong.serializer().serialize(encoder.a, (value as k5.r_2).a.toULong())

    override fun c(decoder: V5.c_2): Any = k5.r_2(ULong.serializer().deserialize(decoder.a).toLong())

    companion object {
        @JvmField
        val a = G0_2()
    }
}
