package t6;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Static functions of several libraries that the shrinker merged under one name:
 * Q1 = kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException,
 * R0 = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable,
 * s0 = kotlin.enums.EnumEntriesKt.enumEntries,
 * B = kotlinx.coroutines.flow.FlowKt.asStateFlow,
 * T1 = kotlin.time.DurationKt.toDuration (the duration as its raw long, see G5.a_2).
 */
public final class e_2 {
    private e_2() {
    }

    public static void Q1(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static T5.c_2 R0(T5.c_2 serializer) {
        return new T5.c_2.Of(BuiltinSerializersKt.getNullable(serializer));
    }

    public static <E extends Enum<E>> kotlin.enums.EnumEntries<E> s0(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }

    public static <T> kotlinx.coroutines.flow.StateFlow<T> B(kotlinx.coroutines.flow.MutableStateFlow<T> flow) {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(flow);
    }

    public static long T1(long value, kotlin.time.DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit);
    }
}
