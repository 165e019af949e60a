/*
 * Immutable ValueHolder carrying a single int fixed at construction.
 */
package app.model;

public final class WrappedInt implements ValueHolder {
    public final int value;

    public WrappedInt(int value) {
        this.value = value;
    }
}
