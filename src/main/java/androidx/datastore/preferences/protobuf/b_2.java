package androidx.datastore.preferences.protobuf;

/** Shrunk name of {@link AbstractMessageLite} (datastore's shaded protobuf). */
public abstract class b_2<M extends AbstractMessageLite<M, B>, B extends AbstractMessageLite.Builder<M, B>>
        extends AbstractMessageLite<M, B> {
}
