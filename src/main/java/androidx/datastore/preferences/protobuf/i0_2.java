package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/** Shrunk name of {@link Schema} (datastore's shaded protobuf); e is writeTo(message, writer). */
public interface i0_2<T> extends Schema<T> {
    @SuppressWarnings("unchecked")
    default void e(Object message, Object writer) throws IOException {
        writeTo((T) message, (Writer) writer);
    }
}
