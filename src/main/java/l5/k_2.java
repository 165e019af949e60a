package l5;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Static functions that the shrinker merged under one name: S0 hands on to
 * kotlin.collections.ArraysKt.asList.
 */
public final class k_2 {
    private k_2() {
    }

    public static <T> List<T> S0(T[] items) {
        return ArraysKt.asList(items);
    }
}
