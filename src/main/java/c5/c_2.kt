package c5

import io.ktor.client.statement.HttpResponse

/** A decoded HTTP answer: the raw response, its body, and the error body of a failed one. */
class c_2(@JvmField val raw: HttpResponse, @JvmField val body: Any?, @JvmField val errorBody: Any?)
