package j1

/** The shrunk name of media3's SSA subtitle decoder (androidx.media3 SsaParser). */
class b_2(initializationData: List<ByteArray>) :
    f1.ParserDecoder("SsaDecoder", androidx.media3.extractor.text.ssa.SsaParser(initializationData))
