package app.errors;

/**
 * An unchecked exception that carries its cause. kind tells which part threw it (2: the start-up
 * initializers of StartupManager).
 */
public final class WrappedException extends RuntimeException {
    public final int kind;

    public WrappedException(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
