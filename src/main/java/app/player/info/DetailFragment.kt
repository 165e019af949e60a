/*
 * The player's detail panel shows video information and restyles itself whenever a colour theme
 * event arrives. Its VideoViewModel comes from the hosting activity. initData starts a collector
 * on the view model's detail flow. initViews passes icon clicks to a dispatcher, and the inset
 * callback moves the description above the bottom inset.
 */
package app.player.info

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.scene.ktx.viewModels
import app.adapter.TouchConsumeListener
import app.binding.DetailInfoBinding
import app.util.rippleDrawable
import androidx.core.graphics.Insets
import app.paging.ColorTheme
import app.paging.background
import app.paging.divider
import app.paging.lightBlue
import app.paging.secondary
import app.paging.text
import app.paging.textSecondary
import androidx.lifecycle.ViewModelStoreOwner
import app.util.dp
import app.ext.launchOnce as launchInLifecycle
import app.scene.flow.BindingActivity
import app.ui.callback.ClickDispatcher
import top.calmetra.talnotia.player.VideoViewModel

class DetailFragment : BindingActivity<DetailInfoBinding>() {

    /**
     * The owner is the hosting activity, so every caller that uses the same activity as owner
     * receives the same VideoViewModel instance.
     */
    val viewModel: VideoViewModel by viewModels(ownerProducer = { requireActivity() as ViewModelStoreOwner })

    /**
     * This starts as a no-op lambda until a host assigns a real callback.
     */
    var onClose: () -> Unit = {}

    override fun initViews() = binding.run {
        icon.setOnClickListener(ClickDispatcher(13, this@DetailFragment))
    }

    override fun initData() {
        // PlaylistStateCollector drops null detail values and hands the rest to the collector
        // created with code 24.
        launchInLifecycle(PlaylistStateCollector(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailInfoBinding {
        return DetailInfoBinding.inflate(inflater, container, false)
    }

    override fun onStartObserving() = binding.run {
        root.setOnTouchListener(TouchConsumeListener(8))
    }

    override fun onSecondState(insets: Insets) = binding.run {
        val margins = description.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin is the inset plus description.dp(10). For example, an inset of 48 and
        // a dp(10) of 30 give 78.
        margins.bottomMargin = insets.bottom + description.dp(10)
        // Assigning layoutParams back makes the view request a new layout, which changing the
        // object alone does not do.
        description.layoutParams = margins
    }

    /**
     * The title, icon tint and genre use the secondary colour, the metadata lines use
     * textSecondary and the description uses text.
     */
    override fun onEvent(colorTheme: ColorTheme) = binding.run {
        root.setBackgroundColor(colorTheme.background)
        title.setTextColor(colorTheme.secondary)
        icon.imageTintList = ColorStateList.valueOf(colorTheme.secondary)
        icon.background = rippleDrawable(colorTheme.lightBlue, 6)
        divider.setBackgroundColor(colorTheme.divider)
        year.setTextColor(colorTheme.textSecondary)
        actors.setTextColor(colorTheme.textSecondary)
        rating.setTextColor(colorTheme.textSecondary)
        subtitle.setTextColor(colorTheme.textSecondary)
        director.setTextColor(colorTheme.textSecondary)
        region.setTextColor(colorTheme.textSecondary)
        duration.setTextColor(colorTheme.textSecondary)
        genre.setTextColor(colorTheme.secondary)
        description.setTextColor(colorTheme.text)
    }
}
