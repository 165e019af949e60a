/*
 * Splits a sequence into an unmodifiable list of strings, finding separators through the
 * strategy's matcher and taking trimmer and limit from this object.
 */
package text.split;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import holder.ListenerHolder;

public final class Splitter {
    public final CharMatcher trimmer;
    public final int limit;
    public final ListenerHolder strategy;

    public Splitter(ListenerHolder strategy) {
        this.strategy = strategy;
        // NONE trims nothing, and MAX_VALUE leaves the token count unlimited in practice.
        this.trimmer = NoneMatcher.NONE;
        this.limit = Integer.MAX_VALUE;
    }

    public final List split(final CharSequence sequence) {
        // A null sequence fails here before any iteration starts.
        Objects.requireNonNull(sequence);

        SplitIterator iterator = new StrategySplitIterator(strategy, this, sequence);
        ArrayList<String> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add((String) iterator.next());
        }
        return Collections.unmodifiableList(result);
    }
}
