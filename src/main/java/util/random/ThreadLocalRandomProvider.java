/*
 * Draws BaseRandom's values from the calling thread's own ThreadLocalRandom, so threads do not
 * share a generator; both bounded methods return a long in [0, bound) and throw
 * IllegalArgumentException when bound is not positive.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.BaseRandom;
import runtime.Intrinsics;

public final class ThreadLocalRandomProvider extends BaseRandom {

    @Override
    public long nextLong2(long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public long nextLongInRange(long bound) {
        return ThreadLocalRandom.current().nextLong(0L, bound);
    }

    @Override
    public Random getRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandomCurrent, "current(...)");
        return threadLocalRandomCurrent;
    }
}
