package app.network

import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfoImpl
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.javaType

/**
 * The declared return type of a service call: its [typeInfo] and one entry per type argument, so
 * that a converter for `MyOwnResponse<X>` can decode the body as X (the last entry).
 */
class TypeInfo2(val typeInfo: TypeInfo, val entries: List<TypeInfo2> = arguments(typeInfo.kotlinType)) {
    private companion object {
        @OptIn(ExperimentalStdlibApi::class)
        fun arguments(kType: KType?): List<TypeInfo2> =
            kType?.arguments.orEmpty().mapNotNull { it.type }.map { arg ->
                TypeInfo2(typeInfoImpl(arg.javaType, arg.classifier as KClass<*>, arg))
            }
    }
}

/**
 * Builds the [TypeInfo2] of a declared return type; name spells the full type out.
 */
fun createTypeData(rawClass: Class<*>, type: Type, kType: KType, name: String): TypeInfo2 =
    TypeInfo2(typeInfoImpl(type, rawClass.kotlin, kType))

/**
 * Fails the lookup when no converter of the pipeline accepts the declared type.
 */
class ConversionError(private val mode: Int) {
    fun convert(info: TypeInfo2, pipeline: client.pipeline.RequestPipeline): Nothing =
        throw IllegalArgumentException("No converter for " + info.typeInfo.kotlinType + " in " + pipeline.name)
}
