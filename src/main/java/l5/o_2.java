package l5;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

/**
 * Static functions that the shrinker merged under one name: O0 hands on to
 * kotlin.collections.CollectionsKt.take, z0 to CollectionsKt.random (default random source).
 */
public final class o_2 {
    private o_2() {
    }

    public static <T> List<T> O0(Iterable<? extends T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> T z0(Collection<? extends T> items) {
        return CollectionsKt.random(items, Random.Default);
    }
}
