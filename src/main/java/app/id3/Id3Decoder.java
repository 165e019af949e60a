/*
 * Decodes ID3 bytes through one media3 decoder and wraps each result in Metadata2.
 */
package app.id3;

import androidx.media3.common.Metadata;

import app.util.FramePredicate;
import app.util.Metadata2;

/** Shrunk role of media3's {@link androidx.media3.extractor.metadata.id3.Id3Decoder}; decode(size, data) hands on to it. */
public final class Id3Decoder {
    private final androidx.media3.extractor.metadata.id3.Id3Decoder decoder;

    public Id3Decoder(FramePredicate framePredicate) {
        // media3 checks the predicate for each frame it meets before decoding that frame.
        this.decoder = new androidx.media3.extractor.metadata.id3.Id3Decoder(framePredicate);
    }

    public Metadata2 decode(int size, byte[] data) {
        // media3 takes the data first, then how many of its bytes to read.
        Metadata metadata = decoder.decode(data, size);
        return metadata == null ? null : new Metadata2(metadata);
    }
}
