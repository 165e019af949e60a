package app.util

/** The shrunk name of media3's ParserException. */
typealias Q_2 = androidx.media3.common.ParserException
