package app.util

import app.network.TypeInfo2
import app.network.createTypeData
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * The helpers of CommonUtils.kt that the API services and network models call as CommonUtils.x.
 */
object CommonUtils {
    @JvmStatic
    fun combineIntHash(value: Int, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun combineStringHash(value: String, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    fun appendAndParseUrl(builder: StringBuilder, baseString: String, urlPath: String, urlBuilder: URLBuilder) {
        builder.append(baseString)
        builder.append(urlPath)
        urlBuilder.takeFrom(builder.toString())
    }

    fun createTypeInfo(rawClass: Class<*>, type: Type, kType: KType, name: String): TypeInfo2 =
        createTypeData(rawClass, type, kType, name)
}
