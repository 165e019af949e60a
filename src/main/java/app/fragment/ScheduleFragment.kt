/*
 * Shows a weekly schedule: a week strip above a horizontally paging ViewPager2 fed by a lazily
 * built WeekdayAdapter. onCreate fills the adapter with WeekDay.DAYS before any view exists.
 * onInitView links day selection to the pager's page, registers PagerSelectListener for page
 * changes, then opens the pager on the week view's selected day. Insets and theme changes restyle
 * the top bar and the background.
 */
package app.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.viewpager2.widget.ViewPager2
import app.binding.ScheduleBinding
import app.adapter.WeekdayAdapter
import app.comment2.ViewBindingLambda
import app.function.ItemAction
import app.download2.RequestRunner
import app.paging.ColorTheme
import app.scene.flow.BindingFragment
import app.ui.TintMode
import app.ui.WeekDay
import app.device.DeviceFeatures
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.TopBar
import top.calmetra.talnotia.widget.WeekView

class ScheduleFragment : BindingFragment<ScheduleBinding>() {

    /**
     * Built lazily on first use, either by onCreate's submitList or by the pager's adapter
     * assignment.
     */
    private val parent by lazy { ViewBindingLambda(11, this)() as WeekdayAdapter }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ScheduleBinding {
        val view = inflater.inflate(R.layout.fragment_schedule, parent, false)
        // id follows the lookup chain weekView, topBar5, pager, so the exception names the first
        // view not found.
        var id = R.id.weekView
        val weekView = DeviceFeatures.findChildViewById(view, R.id.weekView) as WeekView?
        if (weekView != null) {
            id = R.id.topBar5
            val topBar = DeviceFeatures.findChildViewById(view, R.id.topBar5) as TopBar?
            if (topBar != null) {
                id = R.id.pager
                val pager = DeviceFeatures.findChildViewById(view, R.id.pager) as ViewPager2?
                if (pager != null) {
                    return ScheduleBinding(view as LinearLayout, weekView, topBar, pager)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enable swipe-back once
        if (!swipeInitialized) {
            // The flag is set before the layout is touched, so even a null swipeLayout is not
            // retried on later onCreate calls.
            swipeInitialized = true
            swipeLayout?.let { layout ->
                if (!layout.enabled) {
                    layout.enabled = true
                }
            }
        }
        parent.submitList(WeekDay.DAYS)
    }

    override fun onInitView() {
        // Top Bar
        binding.topBar.setTheme(TintMode.Background)
        binding.topBar.setTitleRes(R.string.schedule)
        // Week View
        val weekView = binding.weekView
        weekView.onDaySelected = ItemAction {
            binding.pager.currentItem = it
        }
        // ViewPager
        val viewPager = binding.pager
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = parent
        viewPager.registerOnPageChangeCallback(
            PagerSelectListener(this)
        )
        // Jumps without animation so the pager starts on the week view's selected index; a smooth
        // scroll would pass through the pages in between.
        binding.pager.setCurrentItem(binding.weekView.selectedIndex, false)
    }

    override fun onEventReceived(insets: Insets) {
        val topBar = binding.topBar
        val params = topBar.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin clears the top inset plus a 5 dp gap; reassigning layoutParams makes the
        // view lay out again.
        params.topMargin = insets.top + RequestRunner.dpToPx(topBar, 5)
        params.bottomMargin = RequestRunner.dpToPx(topBar, 5)
        topBar.layoutParams = params
    }

    override fun onStateChanged(theme: ColorTheme) {
        binding.root.background = ColorDrawable(theme.whiteBackgroundColor)
    }
}
