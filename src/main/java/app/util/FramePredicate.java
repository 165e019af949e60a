package app.util;

/** Shrunk role of media3's {@link androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate}. */
public interface FramePredicate extends androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate {
}
