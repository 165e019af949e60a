/*
 * Decodes update info through AppVersionSerializer with a Json that ignores unknown keys. The wire
 * name desc lands in description and the extra key is skipped, while a body with only code and
 * name throws MissingFieldException.
 */
package app.network.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AppVersionSerializerTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsTheUpdateInfoWithItsWireNames() {
        val version = json.decodeFromString(
            AppVersionSerializer.INSTANCE,
            """{"code":7,"name":"1.7","title":"新版本","desc":"修复","url":"http://localhost/a.apk","force":true,"extra":1}""",
        ) as AppVersion
        assertEquals(7, version.code)
        assertEquals("修复", version.description)
        assertEquals(true, version.force)
    }

    @Test
    fun rejectsAnUpdateInfoThatLacksAField() {
        assertThrows(MissingFieldException::class.java) {
            // ignoreUnknownKeys forgives only extra keys; a required field that is absent still
            // fails.
            json.decodeFromString(AppVersionSerializer.INSTANCE, """{"code":7,"name":"1.7"}""")
        }
    }
}
