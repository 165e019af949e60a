package app.util;

import androidx.media3.common.Metadata;

/** Shrunk role of media3's {@link Metadata}: holds the decoded ID3 metadata. */
public final class Metadata2 {
    public final Metadata metadata;

    public Metadata2(Metadata metadata) {
        this.metadata = metadata;
    }
}
