/*
 * Shows a page in a WebView under a top bar, with a linear progress indicator. inflateBinding
 * requires all three views and wraps them. onDeactivate then reads the title and url arguments,
 * enables JavaScript and DOM storage, installs the progress listener and the page client, loads
 * the url and registers a back-press listener with the navigation scene. The top inset moves the
 * bar down, and theme changes recolor the progress indicator's background.
 */
package app.fragment

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.binding.WebViewBinding
import app.paging.ColorTheme
import androidx.core.graphics.Insets
import app.common.AppWebViewClient
import app.util.dp
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.device.DeviceFeatures.findChildViewById
import app.scene.flow.SceneView
import app.scene.flow.BindingFragment
import app.ui.TintMode
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.TopBar

class WebViewFragment : BindingFragment<SceneView>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SceneView {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        // holds the id of the view that was not found when the lookup fails
        var id = R.id.web_bar
        val bar = findChildViewById(view, R.id.web_bar) as TopBar?
        if (bar != null) {
            id = R.id.web_view
            val webView = findChildViewById(view, R.id.web_view) as WebView?
            if (webView != null) {
                id = R.id.web_progress
                val progress = findChildViewById(view, R.id.web_progress) as LinearProgressIndicator?
                if (progress != null) {
                    // The root is cast to LinearLayout, so any other root type throws
                    // ClassCastException instead.
                    return WebViewBinding(view as LinearLayout, bar, webView, progress)
                }
            }
        }
        // Lookups run in order, so id names the first view that is missing. For example, if the
        // bar and web view exist but the progress indicator does not, id is R.id.web_progress.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDeactivate() {
        // Both arguments fall back to an empty string when absent, but requireArguments throws if
        // no arguments bundle was set.
        val title = requireArguments().getString("title", "")
        val url = requireArguments().getString("url", "")
        (binding as WebViewBinding).bar.setTheme(TintMode.Background)
        (binding as WebViewBinding).bar.setTitle(title)
        (binding as WebViewBinding).webView.let { w ->
            w.settings.javaScriptEnabled = true
            w.settings.domStorageEnabled = true
            w.webChromeClient = WebProgressListener(this@WebViewFragment, 0)
            // Both clients are set before the loadUrl call below, so the first load already
            // reports progress and navigation through them.
            w.webViewClient = AppWebViewClient()
        }
        (binding as WebViewBinding).webView.loadUrl(url)
        NavigationSceneGetter.requireNavigationScene(this).X(this@WebViewFragment, BackPressListener(this@WebViewFragment, 0))
    }


    override fun onEventHandled(insets: Insets) {
        val bar = (binding as WebViewBinding).bar
        bar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = dp(bar, 5) + insets.top
            bottomMargin = dp(bar, 5)
        }
    }

    override fun onStateChanged(theme: ColorTheme) {
        (binding as WebViewBinding).progress.background = ColorDrawable(theme.themeColor)
    }

}
