/*
 * Matches exactly one character and prints it as a Java unicode escape.
 */
package text.split;

public final class CharIs extends CharMatcher {
    public final char character;

    public CharIs(char c) {
        character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == character;
    }

    @Override
    public final String toString() {
        char[] c = {'\\', 'u', '\0', '\0', '\0', '\0'};
        for (int i = 0, cc = character; i < 4; ++i, cc >>= 4) {
            c[5 - i] = "0123456789ABCDEF".charAt(cc & 0xF);
        }
        String value = String.copyValueOf(c);
        return "CharMatcher.is('" + value + "')";
    }
}
