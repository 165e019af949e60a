package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;

/** Shrunk name of {@link Internal} (datastore's shaded protobuf); a is Internal.UTF_8. */
public final class E_2 {
    public static final Charset a = Internal.UTF_8;

    private E_2() {
    }
}
