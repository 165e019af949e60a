/*
 * Decodes a comment page holding one comment, its nested reply and a top comment, and checks that
 * snake-case wire names reach their fields (vid becomes videoId, pid on the reply). It then
 * encodes the result and decodes it again, and expects an equal value, so writing must mirror
 * reading.
 */
package app.network.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CommentResultSerializerTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsACommentPageWithRepliesAndTopCommentAndWritesItBack() {
        val serializer = CommentResult.Companion.serializer()
        val result = json.decodeFromString(
            serializer,
            """{"code":1,"msg":"ok","total":12,"data":[{"id":5,"vid":9,"pid":0,"user_id":3,""" +
                """"user_portrait":"a.png","name":"小明","time":1700000000,"content":"好看","up":2,"reply":1,""" +
                """"child":[{"id":6,"vid":9,"pid":5,"user_id":4,"user_portrait":"b.png","name":"小红",""" +
                """"time":1700000100,"content":"同意","up":0,"reply":0,"child":[]}]}],""" +
                """"top":{"name":"管理员","user_portrait":"c.png","content":"置顶"}}""",
        ) as CommentResult
        // total is compared as 12L, so the field is read as a Long.
        assertEquals(12L, result.total)
        val comment = result.data[0] as CommentInfo
        assertEquals(9, comment.videoId)
        assertEquals(1700000000L, comment.time)
        assertEquals("同意", comment.child[0].content)
        // The reply's pid is 5, the id of the comment that holds it.
        assertEquals(5, comment.child[0].pid)
        assertEquals("置顶", result.top.content)

        assertEquals(result, json.decodeFromString(serializer, json.encodeToString(serializer, result)))
    }
}
