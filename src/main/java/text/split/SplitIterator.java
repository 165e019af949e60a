package text.split;

import java.util.Iterator;
import java.util.NoSuchElementException;

import enums.PathBuilder;

public abstract class SplitIterator implements Iterator {
    /**
     * The start position of the next string within {@link #toSplit}, or -1 once the input is used up.
     */
    public int offset = 0;

    public final CharSequence toSplit;

    public int limit;

    public final CharMatcher matcher;

    public final boolean trimEmpty;

    // 1 = ready, 2 = not ready, 3 = done, 4 = failed
    public int state = 2;

    public String nextToken;

    public SplitIterator(Splitter splitter, CharSequence toSplit) {
        this.matcher = splitter.trimmer;
        this.trimEmpty = false;
        this.limit = splitter.limit;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        if (state == 4) {
            throw new IllegalStateException();
        }

        switch (PathBuilder.ordinal(state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
        }

        return tryNewSplit();
    }

    private boolean tryNewSplit() {
        state = 4; // temporary pessimism
        nextToken = null;
        int nextStart = offset;
        while (offset != -1) {
            int start = nextStart;
            int end;

            int separatorPosition = ((CharMatcher) ((StrategySplitIterator) this).strategy.matcher)
                    .indexIn(offset, toSplit);
            if (separatorPosition == -1) {
                end = toSplit.length();
                offset = -1;
            } else {
                end = separatorPosition;
                offset = separatorPosition + 1;
            }

            if (offset == nextStart) {
                // Empty separator match at the start position; move one character forward.
                offset++;
                if (offset > toSplit.length()) {
                    offset = -1;
                }
                continue;
            }

            while (start < end && matcher.matches(toSplit.charAt(start))) {
                start++;
            }

            while (end > start && matcher.matches(toSplit.charAt(end - 1))) {
                end--;
            }

            if (trimEmpty && start == end) {
                // Empty token, skip it.
                nextStart = offset;
                continue;
            }

            if (limit == 1) {
                // We've reached the last split we should make, include the rest of the input.
                end = toSplit.length();
                offset = -1;
                // Lose any separator characters in the middle of a trailing separator.
                while (end > start && matcher.matches(toSplit.charAt(end - 1))) {
                    end--;
                }
            } else {
                limit--;
            }

            nextToken = toSplit.subSequence(start, end).toString();
            state = 1;
            return true;
        }
        state = 3;
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        String result = nextToken;
        nextToken = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
