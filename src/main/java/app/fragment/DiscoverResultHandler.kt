/*
 * Applies discover results by kind. Kind 0 ignores its argument and passes the container and error
 * state to MultiStateContainer.c. Any other kind reads a ContactConfig, passes an empty listener
 * to the container's a, loads the config's url in the web view and puts its title on the bar.
 */
package app.fragment

import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.OnNotifyListener
import app.network.model.ContactConfig

class DiscoverResultHandler(
    val owner: DiscoverFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                MultiStateContainer.c(owner.requireBinding().container, owner.errorState)
            }

            else -> {
                // This cast throws ClassCastException for anything that is not a ContactConfig.
                val page = p1 as ContactConfig
                val binding = owner.requireBinding()
                val adapter = OnNotifyListener<com.zy.multistatepage.state.SuccessState> { }
                binding.container.a(adapter)
                val binding2 = owner.requireBinding()
                binding2.webView.loadUrl(page.url)
                owner.requireBinding().bar.setTitle(page.title)
            }
        }
    }
}
