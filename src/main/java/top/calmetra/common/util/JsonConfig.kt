@file:JvmName("JsonConfig")

package top.calmetra.common.util

import kotlinx.serialization.json.Json

/**
 * The app's shared JSON settings: keys the models do not know are skipped.
 */
val json: Json = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
}
