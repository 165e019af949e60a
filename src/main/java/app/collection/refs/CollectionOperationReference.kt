/*
 * Binds one ApiService to a four-argument function reference whose reported name and JVM signature
 * are chosen by kind.
 */
package app.collection.refs

import app.api.ApiService
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function4

// Kind 1 references ApiService.addCollection, any other kind ApiService.cancelCollection.
class CollectionOperationReference(
    val kind: Int,
    target: ApiService
) : FunctionReference(
    4,
    target,
    ApiService::class.java,
    if (kind != 1) "cancelCollection" else "addCollection",
    if (kind != 1) "cancelCollection(Ljava/lang/String;IILkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    else "addCollection(Ljava/lang/String;IILkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
),
Function4<String, Int, Int, Continuation<Any?>, Any?> {
    override fun invoke(
        arg1: String,
        arg2: Int,
        arg3: Int,
        arg4: Continuation<Any?>
    ): Any? {
        return when (kind) {
            // Kind 0 calls cancelCollection and any other kind calls addCollection, passing the
            // two integers first, the string third and the continuation last; the result may be
            // the suspension marker.
            0 -> (receiver as ApiService).cancelCollection(arg2, arg3, arg1, arg4)
            else -> (receiver as ApiService).addCollection(arg2, arg3, arg1, arg4)
        }
    }
}
