package j2

/**
 * A shrinker-merged class; the one kind the code makes here (9) is media3's PGS subtitle decoder
 * (androidx.media3 PgsParser).
 */
class c_2(@Suppress("UNUSED_PARAMETER") kind: Int) :
    f1.ParserDecoder("PgsDecoder", androidx.media3.extractor.text.pgs.PgsParser())
