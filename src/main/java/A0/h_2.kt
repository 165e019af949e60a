package A0

import android.media.MediaCodec

/** The shrunk name of media3's MediaCodecAdapter.Configuration. */
typealias h_2 = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration

/** Stands for media3's MediaCodecAdapter. */
interface j_2

/** Stands for media3's MediaCodecAdapter.Factory: makes the adapter of a configured codec. */
interface i_2 {
    fun d(configuration: h_2): j_2
}

/** Stands for media3's synchronous MediaCodec adapter: holds the started codec. */
class C_2(@JvmField val codec: MediaCodec) : j_2
