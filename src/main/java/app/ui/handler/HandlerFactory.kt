/*
 * Builds Handlers that post asynchronous messages, which skip synchronization barriers, and holds
 * one for the main looper inside a HandlerWrapper.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching turns any reflection failure into a null wrapper instead of failing object
     * initialization.
     */
    private val handlerWrapper = runCatching { HandlerWrapper(createHandler(looper = Looper.getMainLooper())) }.getOrNull()

    // Creates an asynchronous handler: the public factory on API 28+, the hidden constructor before that.
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            try {
                val constructor =
                    Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Without the hidden constructor, this falls back to an ordinary, synchronous
                // Handler.
                Handler(looper)
            }
        }
    }

}
