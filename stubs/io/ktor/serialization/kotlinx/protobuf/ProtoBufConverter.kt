// Stands in for ktor-serialization-kotlinx-protobuf 2.x (not served): registers kotlinx ProtoBuf
// for the application/protobuf content type.
@file:OptIn(ExperimentalSerializationApi::class)

package io.ktor.serialization.kotlinx.protobuf

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.serialization
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.protobuf.ProtoBuf

fun Configuration.protobuf(protobuf: ProtoBuf = ProtoBuf, contentType: ContentType = ContentType.Application.ProtoBuf) =
    serialization(contentType, protobuf)
