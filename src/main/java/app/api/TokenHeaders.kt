package app.api

import io.ktor.http.HeadersBuilder

// counts 0..10 append the auth headers (the category filter callback is app.fragment.NavFilterCallback)
class TokenHeaders(private val uid: Int, private val count: Int, private val data: Any?) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        invoke(p1 as HeadersBuilder)
    }

    fun invoke(builder: HeadersBuilder) {
        // data must be a non-null String; a null token fails this cast.
        builder.append("X-Cyc-Token", data as String)
        builder.append("X-Cyc-UID", uid.toString())
    }
}
