package app.paging2

import app.api.ApiService2
import app.util.CommonUtils
import io.ktor.http.URLBuilder

/**
 * URL of the app service's parameterless call (kind 5): the app configuration.
 */
class PagingUrlLambda(private val kind: Int, private val api: ApiService2) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        CommonUtils.appendAndParseUrl(StringBuilder(), api.converter.baseUrl, "app/config", urlBuilder)
    }
}
