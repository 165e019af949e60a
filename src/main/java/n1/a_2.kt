package n1

/** The shrunk name of media3's MP4 WebVTT subtitle decoder (androidx.media3 Mp4WebvttParser). */
class a_2 : f1.ParserDecoder("Mp4WebvttDecoder", androidx.media3.extractor.text.webvtt.Mp4WebvttParser())
