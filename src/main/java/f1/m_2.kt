package f1

/** The shrunk name of media3's subtitle decoder type. */
typealias m_2 = androidx.media3.extractor.text.SubtitleDecoder
