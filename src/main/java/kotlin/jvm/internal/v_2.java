package kotlin.jvm.internal;

import kotlin.reflect.KClass;

/**
 * Static functions that the shrinker merged under one name: a hands on to
 * kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
 */
public final class v_2 {
    private v_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
