/*
 * Matcher that matches no character; Splitter uses it as a trimmer that trims nothing.
 */
package text.split;

import app.logging.FlowUtils;

public final class NoneMatcher extends ViewModelModule {
    public static final NoneMatcher NONE = new NoneMatcher();

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(int start, CharSequence sequence) {
        // start is still checked against the length, then -1 is returned without scanning.
        int length = sequence.length();
        FlowUtils.checkPositionIndex(start, length);
        return -1;
    }
}
