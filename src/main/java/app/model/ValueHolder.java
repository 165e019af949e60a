package app.model;

/** A holder of one value (WrappedInt); it declares no members. */
public interface ValueHolder {
}
