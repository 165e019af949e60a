/*
 * Shows a titled block of text passed in through the "title" and "text" arguments, rendering the
 * text as HTML under a top bar with a background tint. createBinding must have run before
 * onStartObserving and onFirstState reach the views.
 */
package app.fragment

import top.calmetra.talnotia.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams
import app.binding.TextDetailBinding
import app.util.dp
import app.device.DeviceFeatures.findChildViewById
import app.scene.flow.BindingActivity
import app.ui.TintMode
import app.theme.ThemeStore as ThemeHolder
import top.calmetra.talnotia.widget.TopBar

class TextDetailFragment : BindingActivity<TextDetailBinding>() {
    companion object {
        const val defaultCode = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): TextDetailBinding {
        val view = inflater.inflate(R.layout.fragment_text_detail, parent, false)
        // id tracks the view being looked up, so the exception below names whichever of textView2
        // or topBar4 is missing first.
        var id = R.id.textView2
        val textView = findChildViewById(view, R.id.textView2) as TextView?
        if (textView != null) {
            id = R.id.topBar4
            val topBar = findChildViewById(view, R.id.topBar4) as TopBar?
            if (topBar != null) {
                return TextDetailBinding(view as LinearLayout, textView, topBar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStartObserving() {
        // A missing key yields an empty string, which gives an empty title or body rather than a
        // failure.
        val title = requireArguments().getString("title", "")
        val text = requireArguments().getString("text", "")
        requireBinding().topBar.setTheme(TintMode.Background)
        requireBinding().topBar.setTitle(title)
        requireBinding().textView.setTextColor(ThemeHolder.current.textColor)
        // HTML collapses plain newlines, so each one becomes <br>; e.g. "a\nb" renders as two
        // lines.
        requireBinding().textView.text =
            HtmlCompat.fromHtml(
                text.replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
    }

    override fun onFirstState(insets: Insets) {
        val innerBinding = requireBinding()
        with(innerBinding.topBar) {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The same inset rule as the settings top bar applies: 5 dp plus the status bar
                // inset above, and 5 dp below.
                topMargin = dp(5) + insets.top
                bottomMargin = dp(5)
            }
        }
    }
}
