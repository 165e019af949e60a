/*
 * Mutable pair of ints: setValue writes second when which is 1, and first for any other value,
 * including 0 or 2.
 */
package app.insets;

public final class IntPairHolder {
    public int first;
    public int second;

    public final void setValue(int value, int which) {
        if (which == 1) {
            this.second = value;
            return;
        }
        this.first = value;
    }
}
