/*
 * Decodes a full video detail, once wrapped in DataResponse and once alone. The wrapped case
 * checks the unsigned maximum in vod_hits, the float score, the collection enum, the list of play
 * sources and the nested history, then a round trip through encoding. The bare case has no history
 * key and expects history to be null.
 */
package app.network.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VideoDetailInfoSerializerTest {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The history fragment is spliced right after the collection value, so a non-empty one must
     * begin with a comma; an empty string leaves the key out.
     */
    private fun detail(collection: String, history: String) =
        """{"vod_id":42,"type_id":3,"vod_name":"海边","vod_sub":"","vod_tag":"","vod_class":"剧情","vod_pic":"p.jpg",""" +
            """"vod_actor":"甲","vod_director":"乙","vod_writer":"丙","vod_blurb":"简介","vod_remarks":"更新至12集",""" +
            """"vod_total":24,"vod_weekday":"一","vod_area":"大陆","vod_year":"2024","vod_version":"","vod_hits":18446744073709551615,""" +
            """"vod_hits_day":1,"vod_hits_week":2,"vod_hits_month":3,"vod_up":4,"vod_down":5,"vod_score":8.5,""" +
            """"vod_score_all":85,"vod_score_num":10,"vod_time":1700000000,"vod_time_hits":0,"vod_content":"内容",""" +
            """"vod_play_from":[{"code":"m3u8","name":"线路一","count":12},{"code":"mp4","name":"线路二","count":10}],""" +
            """"collection":"$collection"$history}"""

    @Test
    fun readsAVideoDetailWithItsSourcesAndHistoryInsideTheResponse() {
        // The generic response's serializer is built from the item's serializer, one per type
        // parameter.
        val serializer = DataResponse.Companion.serializer<VideoDetailInfo>(VideoDetailInfo.Companion.serializer())
        val history = ""","history":{"id":7,"vod_id":42,"last_play_time":1700000500,"watch_time":300000,""" +
            """"total_time":1500000,"video_section_name":"第3集","video_section_index":2,"player_code":"m3u8",""" +
            """"name":"海边","pic":"p.jpg"}"""
        val response = json.decodeFromString(
            serializer, """{"code":1,"msg":"ok","data":${detail("COLLECTED", history)},"extra":0}""",
        ) as DataResponse<*>
        val info = response.data as VideoDetailInfo
        assertEquals(42, info.id)
        assertEquals(3L, info.typeId)
        // 18446744073709551615 is 2^64−1. Read as a Long it keeps the low 64 bits, which are all
        // ones, giving -1.
        assertEquals(-1L, info.vodHits)
        assertEquals(8.5f, info.score)
        assertEquals(CollectionStatus.COLLECTED, info.collection)
        // vod_play_from decodes in wire order, so the names come back as 线路一 then 线路二.
        assertEquals(listOf("线路一", "线路二"), info.playFrom.map { (it as PlayFrom).name })
        assertEquals(12, (info.playFrom[0] as PlayFrom).count)
        assertEquals("第3集", info.history.videoSectionName)
        assertEquals(2, info.history.videoSectionIndex)
        assertEquals("p.jpg", info.history.vodPic)

        // The decoded response must survive encoding and decoding unchanged, history and sources
        // included.
        assertEquals(response, json.decodeFromString(serializer, json.encodeToString(serializer, response)))
    }

    @Test
    fun leavesHistoryOutWhenTheResponseHasNone() {
        val info = json.decodeFromString(
            VideoDetailInfo.Companion.serializer(), detail("UNCOLLECTED", ""),
        ) as VideoDetailInfo
        assertEquals(CollectionStatus.UNCOLLECTED, info.collection)
        // The absent history key decodes to null instead of raising a missing-field error.
        assertNull(info.history)
    }
}
