package t0

/** The shrunk names of media3's DecoderInputBuffer and CryptoConfig. */
typealias h_2 = androidx.media3.decoder.DecoderInputBuffer
typealias b_2 = androidx.media3.decoder.CryptoConfig
