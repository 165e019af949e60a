/*
 * A bottom sheet offering the counts 1, 2 and 3, where choosing one sets Aria's maximum number of
 * download tasks. The sheet's selections go through DownloadSettingsHandler kind 1. observeState
 * starts two scoped coroutines: one applies window insets as the root's bottom margin, and the
 * other feeds maxTaskNum into a LoadStateCollector. onDestroyView resets that margin to zero, and
 * the insets also pad the list so its last rows stay clear.
 */
package app.download.scene

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.SelectableAdapter
import app.binding.RunBinding
import app.util.dp
import app.download2.RequestRunner.launch as launchScoped
import app.fragment.ViewModelLazyFactory
import com.bytedance.scene.ktx.viewModels
import app.paging.ColorTheme
import app.sheet.BaseBottomSheetFragment
import app.ui.callback.ClickDispatcher
import top.calmetra.talnotia.scene.download.RunViewModel
import top.calmetra.talnotia.widget.RCLinearLayout
import top.calmetra.talnotia.widget.SingleLineTextView

class RunFragment : BaseBottomSheetFragment<RunBinding>() {
  /**
   * The view model is created lazily through RunViewModelFactoryRef when viewModel is first read,
   * for example by a collector or the selection handler.
   */
  val viewModel by viewModels<RunViewModel>(factoryProducer = ViewModelLazyFactory(RunViewModelFactoryRef, this))
  val adapter = SelectableAdapter(5)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    adapter.submitList(listOf(1, 2, 3))
    // Picking 2 sets Aria's maxTaskNum to 2 and publishes whatever the config then reports.
    adapter.updateSelectListener { DownloadSettingsHandler(this, 1)(it) }
  }

  override fun onDestroyView() {

    // The margin set from insets by SettingsStateObserver is cleared before super.onDestroyView
    // runs.
    rootView.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = 0 }
    super.onDestroyView()
  }

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RunBinding {
    val view = inflater.inflate(R.layout.fragment_run, container, false)
    // missingId follows the lookup in progress, so the exception names the first absent child,
    // checked in the order backButton, divider, recyclerView7, titleText3. If the root is not an
    // RCLinearLayout, the cast fails instead.
    var missingId = R.id.backButton
    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton)
    if (imageView != null) {
      missingId = R.id.divider
      val dividerView = ViewBindings.findChildViewById<View>(view, R.id.divider)
      if (dividerView != null) {
        val root = view as RCLinearLayout
        missingId = R.id.recyclerView7
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView7)
        if (recyclerView != null) {
          missingId = R.id.titleText3
          val titleView = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.titleText3)
          if (titleView != null) {
            return RunBinding(dividerView, imageView, recyclerView, root, titleView)
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun bindViews() {
    // The back image's clicks go to ClickDispatcher with kind 24.
    binding.imageView.setOnClickListener(ClickDispatcher(24, this))
  }

  override fun observeState() {
    // Each collector runs in its own coroutine, so the insets stream and maxTaskNum are collected
    // side by side and neither waits on the other.
    launchScoped(this) { SettingsStateObserver(this@RunFragment).observe() }
    launchScoped(this) { RunFlowCollector(this@RunFragment).collect() }
  }

  override fun initView() {
    binding.apply {
      recyclerView.layoutManager = LinearLayoutManager(requireActivity())
      recyclerView.swapAdapter(adapter, false)
    }
  }

  override fun onEvent(insets: Insets) {
    // The bottom padding is the inset's bottom plus what dp gives for 10, so the last row sits
    // above the inset with extra room.
    binding.recyclerView.updatePadding(bottom = insets.bottom + dp(requireActivity(), 10))
  }

  override fun onThemeChange(colors: ColorTheme) {
    super.onThemeChange(colors)
    // The title and the back icon's tint share secondTextColor, while the divider takes tagColor.
    binding.titleView.setTextColor(colors.secondTextColor)
    binding.dividerView.setBackgroundColor(colors.tagColor)
    binding.imageView.imageTintList = ColorStateList.valueOf(colors.secondTextColor)
  }
}
