package app.util

/** The shrunk name of media3's Format. */
typealias u_2 = androidx.media3.common.Format
