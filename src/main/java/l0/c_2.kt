package l0

/** The shrunk name of media3's LoadErrorHandlingPolicy.FallbackOptions. */
typealias c_2 = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.FallbackOptions
