package q0

/** The shrunk name of media3's LoadErrorHandlingPolicy.LoadErrorInfo. */
typealias s_2 = androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
