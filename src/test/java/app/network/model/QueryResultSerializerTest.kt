package app.network.model

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.typeOf

class QueryResultSerializerTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun findsTheSerializerByTypeAndReadsUnsignedAndFloatFields() {
        // The lookup by type finds the serializer through the class's Companion at run time, as
        // the network layer's typed body calls do.
        val result = json.decodeFromString(
            serializer(typeOf<QueryResult>()),
            """{"code":1,"msg":"ok","total":1,"data":[{"vod_id":7,"name":"剧","pic":"p.jpg","score":8.5,""" +
                """"type_id":18446744073709551615,"en":"ju","time_add":1700000000,"remarks":"完结","vod_hits":3}]}""",
        ) as QueryResult
        val item = result.data[0] as QueryItem
        assertEquals(-1L, item.typeId)
        assertEquals(8.5f, item.score)
        assertEquals(1700000000L, item.timeAdd)
    }
}
