package h1

/** The shrunk name of media3's DVB subtitle decoder (androidx.media3 DvbParser). */
class h_2(initializationData: List<ByteArray>) :
    f1.ParserDecoder("DvbDecoder", androidx.media3.extractor.text.dvb.DvbParser(initializationData))
