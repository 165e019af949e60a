package app.paging2

import app.api.ApiClient
import app.util.CommonUtils
import io.ktor.http.URLBuilder

/**
 * URL of the rank service's parameterless call (kind 6): the list of rank lists.
 */
class MultiLambda(private val kind: Int, private val api: ApiClient) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        CommonUtils.appendAndParseUrl(StringBuilder(), api.converter.baseUrl, "rank/list", urlBuilder)
    }
}
