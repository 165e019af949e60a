package f1

import androidx.media3.extractor.text.SimpleSubtitleDecoder
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser

/**
 * The base of the subtitle decoders under shrunk names (h1.h_2, j2.c_2, ...): media3 1.4 decodes
 * each format with its SubtitleParser, so each decoder hands the sample on to its parser.
 */
open class ParserDecoder(name: String, private val parser: SubtitleParser) : SimpleSubtitleDecoder(name) {
    override fun decode(data: ByteArray, length: Int, reset: Boolean): Subtitle {
        if (reset) parser.reset()
        return parser.parseToLegacySubtitle(data, 0, length)
    }
}
