package app.extract;

/** Shrunk role of media3's {@link androidx.media3.extractor.ExtractorInput} (peekFully, advancePeekPosition, resetPeekPosition). */
public interface PeekableInput extends androidx.media3.extractor.ExtractorInput {
}
