package l1

/** The shrunk name of media3's TTML subtitle decoder (androidx.media3 TtmlParser). */
class e_2 : f1.ParserDecoder("TtmlDecoder", androidx.media3.extractor.text.ttml.TtmlParser())
