package app.api

import app.fragment.CategoryFragment2
import app.model2.NavExtend
import io.ktor.http.HeadersBuilder

// counts 0..10 append the auth headers; any other count applies the filters of the selected item
class TokenHeaders(private val uid: Int, private val count: Int, private val data: Any?) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (count) {
            in 0..10 -> invoke(p1 as HeadersBuilder)
            else -> {
                val mainFragment = data as CategoryFragment2
                // uid serves as the list index here and must be within range.
                val navExtend = (p1 as List<*>)[uid] as NavExtend
                mainFragment.categoryAdapter.updateFilters(navExtend.filters)
            }
        }
    }

    fun invoke(builder: HeadersBuilder) {
        // data must be a non-null String; a null token fails this cast.
        builder.append("X-Cyc-Token", data as String)
        builder.append("X-Cyc-UID", uid.toString())
    }
}
