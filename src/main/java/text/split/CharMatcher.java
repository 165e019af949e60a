package text.split;

import app.logging.FlowUtils;

public abstract class CharMatcher implements TaskDispatcher {
    /**
     * Determines a true or false value for the given character.
     */
    public abstract boolean matches(char c);

    /**
     * Returns the index of the first matching character in a character sequence, starting from a
     * given position, or {@code -1} if no character matches after that position.
     *
     * @param start    the first index to examine
     * @param sequence the character sequence to examine from the {@code start} position
     * @return the index of the first matching character, guaranteed to be no less than {@code start},
     * or {@code -1} if no character matching this matcher is found at or after that index
     */
    public int indexIn(int start, CharSequence sequence) {
        int length = sequence.length();
        FlowUtils.checkPositionIndex(start, length);
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Equivalent to {@link #matches(char)}.
     */
    @Override
    public final boolean apply(Object character) {
        return matches((Character) character);
    }
}
