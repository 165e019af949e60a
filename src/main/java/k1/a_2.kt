package k1

/** The shrunk name of media3's SubRip subtitle decoder (androidx.media3 SubripParser). */
class a_2 : f1.ParserDecoder("SubripDecoder", androidx.media3.extractor.text.subrip.SubripParser())
