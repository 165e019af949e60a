package e5

/**
 * A shrinker-merged class; the one kind the code makes here (12) is media3's WebVTT subtitle
 * decoder (androidx.media3 WebvttParser).
 */
class a_2(@Suppress("UNUSED_PARAMETER") kind: Int) :
    f1.ParserDecoder("WebvttDecoder", androidx.media3.extractor.text.webvtt.WebvttParser())
