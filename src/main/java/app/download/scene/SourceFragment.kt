/*
 * A screen listing one video's download entries, with an edit mode for selecting and deleting
 * them. E wires the EntryAdapter's listFilter and stateFilter to EditStateHandler, and wires the
 * bottom bar's select-all and delete views to SourceClickHandler. initData reads video_id and
 * starts SourceDetailLoader to fill the list. onStartObserving sets the title, the list and the
 * first edit action. The inset and theme callbacks pad and colour the top bar, the list and the
 * bottom bar.
 */
package app.download.scene

import top.calmetra.talnotia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.EntryAdapter
import app.binding.SourceBinding
import app.callback.AdapterCallback
import app.fragment.ViewModelLazyFactory
import app.util.dp
import app.download2.RequestRunner.launch as launchScoped
import app.download2.RequestRunner.dp as viewDp
import com.bytedance.scene.ktx.viewModels
import com.bytedance.scene.navigation.NavigationSceneGetter
import app.paging.ColorTheme
import app.paging.TopSpacingDecoration
import app.player.jobs.BackPressHandler
import app.scene.flow.BindingActivity
import app.ui.TintMode
import top.calmetra.talnotia.adapter.multiple.MultipleBottomBar
import top.calmetra.talnotia.scene.download.SourceViewModel
import top.calmetra.talnotia.widget.TopBar

class SourceFragment : BindingActivity<ViewBinding>() {
  @JvmField
  val adapter = EntryAdapter()
  /**
   * The lazy delegate is kept as its own property and viewModel delegates to it, so both give the
   * same instance. It is built through SourceViewModelFactoryRef on first read.
   */
  val sourceViewModel = viewModels<SourceViewModel>(
    factoryProducer = ViewModelLazyFactory(SourceViewModelFactoryRef, this, 3)
  )
  val viewModel by sourceViewModel

  override fun E(savedInstanceState: Bundle?) {
    super.E(savedInstanceState)
    NavigationSceneGetter.requireNavigationScene(this).X(this, BackPressHandler(4, this))

    // Kind 0 receives the selection list and kind 1 receives the mode, matching EditStateHandler's
    // two branches.
    adapter.listFilter = EditStateHandler(this, 0)
    (requireBinding() as SourceBinding).bottomBar.binding.selectAllLayout.setOnClickListener(SourceClickHandler(this, 0))
    (requireBinding() as SourceBinding).bottomBar.binding.deleteText.setOnClickListener(SourceClickHandler(this, 1))
    adapter.stateFilter = EditStateHandler(this, 1)
    adapter.callback = AdapterCallback(2, this)
  }

  override fun initData() {
    // getInt yields 0 when video_id is absent, so the loader then filters for video 0.
    val id = requireArguments().getInt("video_id")
    launchScoped(this) { SourceDetailLoader(this@SourceFragment, id).load() }
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    val view = inflater.inflate(R.layout.fragment_source, container, false)
    var missingId = R.id.bottomBar
    // missingId names the first absent child among bottomBar, recyclerView6 and topBar3. A root
    // that is not a LinearLayout fails the cast instead.
    val bottomBar = ViewBindings.findChildViewById<MultipleBottomBar>(view, R.id.bottomBar)
    if (bottomBar != null) {
      missingId = R.id.recyclerView6
      val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView6)
      if (recyclerView != null) {
        missingId = R.id.topBar3
        val topBar = ViewBindings.findChildViewById<TopBar>(view, R.id.topBar3)
        if (topBar != null) {
          return SourceBinding(view as LinearLayout, bottomBar, recyclerView, topBar)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onStartObserving() {
    // The fallback title is shown when the title argument is absent or null.
    val title = requireArguments().getString("title", "未加载成功")
    (requireBinding() as SourceBinding).topBar.setTitle(title)
    (requireBinding() as SourceBinding).topBar.setTheme(TintMode.Background)

    (requireBinding() as SourceBinding).recyclerView.apply {
      layoutManager = LinearLayoutManager(requireActivity())
      // viewDp's result for 15 becomes the top spacing that TopSpacingDecoration gives each item.
      val space = viewDp(this, 15)
      addItemDecoration(TopSpacingDecoration(space))
      swapAdapter(this@SourceFragment.adapter, false)
    }
    (requireBinding() as SourceBinding).topBar.addTextAction("编辑", SelectionToggle(this, 0))
  }

  /**
   * The list and the bottom bar get the same bottom padding: the inset's bottom plus dp for 10.
   */
  override fun onSecondState(insets: Insets) {
    (requireBinding() as SourceBinding).recyclerView.updatePadding(
      bottom = insets.bottom + dp(requireActivity(), 10),
    )
    (requireBinding() as SourceBinding).bottomBar.updatePadding(
      bottom = insets.bottom + dp(requireActivity(), 10),
    )
  }

  override fun onFirstState(insets: Insets) {
    (requireBinding() as SourceBinding).topBar.run {
      // Only the top padding includes the inset. The bottom padding stays at viewDp's value for 5.
      updatePadding(
        top = insets.top + viewDp(this, 5),
        bottom = viewDp(this, 5)
      )
    }
  }

  /**
   * Both bars take whiteBackgroundColor, while the root behind the list takes
   * secondWhiteBackgroundColor.
   */
  override fun onEvent(colors: ColorTheme) {
    (requireBinding() as SourceBinding).topBar.setBackgroundColor(colors.whiteBackgroundColor)
    (requireBinding() as SourceBinding).bottomBar.setBackgroundColor(colors.whiteBackgroundColor)
    (requireBinding() as SourceBinding).root.setBackgroundColor(colors.secondWhiteBackgroundColor)
  }
}
