package m1

/** The shrunk name of media3's TX3G subtitle decoder (androidx.media3 Tx3gParser). */
class a_2(initializationData: List<ByteArray>) :
    f1.ParserDecoder("Tx3gDecoder", androidx.media3.extractor.text.tx3g.Tx3gParser(initializationData))
