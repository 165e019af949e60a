/*
 * Supplies a headers block that appends a form-urlencoded Content-Type; request builders pass it
 * to Ktor's headers call, so the header is added to the request being built.
 */
package app.api

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class FormHeaderApplier(
    val mode: Int
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Every branch of both nested whens appends the same value, so mode 0, 1 or any other
        // number gives an identical header.
        when (mode) {
            0 -> when (mode) {
                0 -> builder.append(HttpHeaders.ContentType, "application/x-www-form-urlencoded")
                else -> builder.append(HttpHeaders.ContentType, "application/x-www-form-urlencoded")
            }
            else -> when (mode) {
                0 -> builder.append(HttpHeaders.ContentType, "application/x-www-form-urlencoded")
                else -> builder.append(HttpHeaders.ContentType, "application/x-www-form-urlencoded")
            }
        }
    }

    companion object {
        @JvmField
        val FORM_HEADERS = FormHeaderApplier(0)

        @JvmField
        val FORM_HEADERS_ALT = FormHeaderApplier(1)
    }
}
