// Stands in for ktor's kotlinx-serialization protobuf module (ktor-serialization-kotlinx-protobuf),
// which no registry here serves: registers the served kotlinx-serialization-protobuf format for the
// protobuf content type, the one call the app makes (app/net2/ContentNegotiationConfigurator.kt).
@file:OptIn(ExperimentalSerializationApi::class)

package io.ktor.serialization.kotlinx.protobuf

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.serialization
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

/** Registers [protobuf] as the converter for [contentType] (application/protobuf by default). */
fun Configuration.protobuf(
    protobuf: ProtoBuf = ProtoBuf,
    contentType: ContentType = ContentType.Application.ProtoBuf,
) {
    serialization(contentType, protobuf)
}
