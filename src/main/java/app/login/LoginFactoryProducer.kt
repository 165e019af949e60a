package app.login

import androidx.lifecycle.ViewModelProvider
import app.lifecycle.ChildCommentComponent
import app.reflect.AppUtils
import com.bytedance.scene.Scene

/**
 * The log-in sheet's factory producer: the factory that getter (LoginViewModelFactoryRef) builds
 * from the application component's entry point of host's activity. kind tells the call sites apart.
 */
class LoginFactoryProducer(
    private val getter: (Any?) -> Any?,
    private val host: Scene,
    private val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        AppUtils.getDeclaredFieldOrNull(host, ChildCommentComponent::class.java, getter) as ViewModelProvider.Factory
}
