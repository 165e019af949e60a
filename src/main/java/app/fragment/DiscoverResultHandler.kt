package app.fragment

import com.zy.multistatepage.MultiStateContainer
import app.comment.CallbackAdapter
import app.model.DiscoverPage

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
                // Every kind other than 0 casts its argument to DiscoverPage and throws
                // ClassCastException on anything else.
                val page = p1 as DiscoverPage
                val binding = owner.requireBinding()
                val callback = CollectInfoCallback.INSTANCE
                val adapter = CallbackAdapter(8, callback)
                // The container, web view and title are all taken from the binding, so this must
                // run while the view exists.
                binding.container.a(adapter)
                val binding2 = owner.requireBinding()
                binding2.webView.loadUrl(page.url)
                owner.requireBinding().topBar.setTitle(page.title)
            }
        }
    }
}
