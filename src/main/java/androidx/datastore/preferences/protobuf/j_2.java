package androidx.datastore.preferences.protobuf;

/** Shrunk name of {@link ByteString} (datastore's shaded protobuf). */
public abstract class j_2 extends ByteString {
}
