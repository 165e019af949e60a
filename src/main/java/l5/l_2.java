package l5;

import kotlin.collections.CollectionsKt;

/**
 * Static functions that the shrinker merged under one name: n0 hands on to
 * kotlin.collections.CollectionsKt.collectionSizeOrDefault.
 */
public final class l_2 {
    private l_2() {
    }

    public static int n0(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
