package kotlin.jvm.internal;

/**
 * Stands for kotlin.jvm.internal.Ref.ObjectRef as the shrunk code holds it (the same mutable
 * holder; a = element).
 */
public final class s_2 {
    public Object a;
}
