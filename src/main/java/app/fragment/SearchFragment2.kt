/*
 * Search entry screen: a top bar with an edit text, two flexbox panels of words (hot words and
 * tags), an advert banner and titles, all fed by SearchHotViewModel flows. The lifecycle hooks
 * divide the setup. onViewCreated links each panel's taps to the view model through
 * SearchHotLoader. initViews wires the search and back buttons, and initData starts the collectors
 * that fill panels and reveal sections. initArguments shows the keyboard, and onStartObserving
 * attaches layout managers and text listeners. Every search route, whether button, keyboard action
 * or a tapped word through searchActions, ends in performSearch. performSearch saves the text as
 * recent and pushes the results scene with it.
 */
package app.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import com.bytedance.scene.ktx.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.flexbox.FlexDirection
import com.bytedance.scene.navigation.PushResultCallback
import app.device.DeviceFeatures
import app.download2.RequestRunner
import app.network.model.AdvertData
import coil.load
import app.util.dp
import app.viewmodel.ViewModelScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import top.calmetra.talnotia.R
import app.adapter.PanelAdapter
import app.binding.SearchFragment2Binding
import app.paging.ColorThemes
import app.fragment.collectors.Success
import app.paging.ColorTheme
import androidx.core.graphics.Insets
import app.scene.flow.BindingActivity
import top.calmetra.talnotia.fragment.viewmodel.SearchHotViewModel
import top.calmetra.talnotia.widget.SearchTopBar
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.WidthImageView

class SearchFragment2 : BindingActivity<SearchFragment2Binding>() {

    /**
     * Built through ViewModelLazyFactory with SearchHotFactoryGetter and owned by this screen.
     */
    val searchHotViewModel by viewModels<SearchHotViewModel>(factoryProducer = ViewModelLazyFactory(SearchHotFactoryGetter, this))
    /**
     * hotAdapter backs hotList and tagAdapter backs tagList. Each gets a SearchHotLoader with a
     * different first argument in onViewCreated.
     */
    private val hotAdapter: PanelAdapter = PanelAdapter(0)
    private val tagAdapter: PanelAdapter = PanelAdapter(0)

    override fun E(savedInstanceState: Bundle?) {
        super.E(savedInstanceState)
        // A tap anywhere on the top bar, not only on the text field, moves focus into the edit
        // text.
        binding.topBar.setOnClickListener {
            binding.topBar.editText.requestFocus()
        }
    }

    override fun L() {
        super.L()
        val rootView = requireView()
        // The cast throws ClassCastException unless the root's parent gives margin layout params.
        // Reassigning layoutParams after setting bottomMargin to 0 makes the view lay out again
        // with the new margin.
        val lp = rootView.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = 0
        rootView.layoutParams = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hotAdapter.callback = SearchHotLoader(0, searchHotViewModel)
        tagAdapter.callback = SearchHotLoader(1, searchHotViewModel)
    }

    override fun initViews() {
        val searchButton = binding.topBar.viewBinding.searchButton
        searchButton.setOnClickListener {
            performSearch(searchButton)
        }
        // Goes through the activity's OnBackPressedDispatcher so any registered back callbacks run
        // first; the cast requires a ComponentActivity.
        binding.backIcon.setOnClickListener {
            (requireActivity() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initData() {
        // search: a tapped hot word or recent search is searched at once; the banner opens its
        // advert, the recent searches' title asks to clear them
        searchHotViewModel.searchActions.observe(this) { action ->
            val word = (action as? Success)?.value as? String ?: return@observe
            // Clearing the value stops the same word from being searched again when LiveData
            // redelivers its last value to the observer, for example after the screen restarts.
            // The later null fails the Success cast and returns early.
            searchHotViewModel.searchActions.value = null
            // The word is written into the edit text first because performSearch reads its text
            // from there, not from the action.
            binding.topBar.editText.setText(word)
            performSearch(binding.topBar.editText)
        }
        binding.banner.setOnClickListener(HistoryClickListener(this, 1))
        // The search alert: an interstitial once the server lists one.
        RequestRunner.launchWhenStarted(this) {
            // Only emissions equal to Unit pass the filter and reach LoadStateCollector.
            searchHotViewModel.hasItems.filter { it == Unit }.collect(LoadStateCollector(2, this@SearchFragment2))
        }
        binding.tagTitle.setOnClickListener(HistoryClickListener(this, 0))
        RequestRunner.launchWhenStarted(this) {
            // Each new panel replaces the whole list with its patterns.
            searchHotViewModel.hotPanel.collectLatest { hotAdapter.submitList(it.patterns) }
        }
        RequestRunner.launchWhenStarted(this) {
            searchHotViewModel.tagPanel.collectLatest { tagAdapter.submitList(it.patterns) }
        }
        RequestRunner.launchWhenStarted(this) {
            searchHotViewModel.state0.collectLatest {
                // A false displayed changes nothing, and these collectors never set the views back
                // to hidden, so a shown section stays shown.
                if (!it.displayed) {
                    return@collectLatest
                }
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
        RequestRunner.launchWhenStarted(this) {
            searchHotViewModel.state1.collectLatest {
                if (!it.displayed) {
                    return@collectLatest
                }
                binding.scrollView.visibility = View.VISIBLE
            }
        }
        RequestRunner.launchWhenStarted(this) {
            searchHotViewModel.profile.collectLatest {
                if (!it.displayed) {
                    return@collectLatest
                }
                binding.banner.visibility = View.VISIBLE
                // This line needs searchHotViewModel.state to hold a Success wrapping AdvertData
                // whenever profile is displayed, or the casts throw. The advert's content is
                // loaded into the banner with coil.
                binding.banner.load(((searchHotViewModel.state.value as Success).value as AdvertData).content)
            }
        }
        RequestRunner.launchWhenStarted(this) {
            // Both titles follow their flows directly; their visibility is set separately in
            // initArguments.
            searchHotViewModel.hotTitle.collectLatest { binding.hotTitle.text = it }
        }
        RequestRunner.launchWhenStarted(this) {
            searchHotViewModel.tagTitle.collectLatest { binding.tagTitle.text = it }
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): SearchFragment2Binding {
        // Same lookup chain as in other bindings: id keeps the last id tried, so the exception
        // below names the first missing child.
        val view = layoutInflater.inflate(R.layout.fragment_search_2, parent, false)
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById<WidthImageView>(view, id)
        if (banner != null) {
            id = R.id.content_scroll
            val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
            if (scrollView != null) {
                id = R.id.icon_back
                val backIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                if (backIcon != null) {
                    id = R.id.content_layout
                    val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (contentLayout != null) {
                        id = R.id.hot_title
                        val hotTitle = ViewBindings.findChildViewById<SingleLineTextView>(view, id)
                        if (hotTitle != null) {
                            id = R.id.tag_title
                            val tagTitle = ViewBindings.findChildViewById<SingleLineTextView>(view, id)
                            if (tagTitle != null) {
                                id = R.id.tag_list
                                val tagList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (tagList != null) {
                                    id = R.id.hot_list
                                    val hotList = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (hotList != null) {
                                        id = R.id.search_top_bar
                                        val topBar = ViewBindings.findChildViewById<SearchTopBar>(view, id)
                                        if (topBar != null) {
                                            return SearchFragment2Binding(
                                                view as LinearLayout, banner, scrollView, backIcon,
                                                contentLayout, hotTitle, tagTitle, tagList, hotList, topBar
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // For example, when all views up to hotList are found but topBar is missing, id is
        // R.id.search_top_bar.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initArguments() {
        RequestRunner.launchWhenResumed(this) {
            searchHotViewModel.hotPanel.collectLatest {
                // A null or empty pattern list hides the title, and a list such as ["a"] shows it.
                // These collectors run only while the screen is resumed.
                binding.hotTitle.visibility = if (it.patterns.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        RequestRunner.launchWhenResumed(this) {
            searchHotViewModel.tagPanel.collectLatest {
                binding.tagTitle.visibility = if (it.patterns.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        binding.topBar.editText.apply {
            // Focus is requested before the IME is shown, so the keyboard opens for this edit
            // text.
            requestFocus()
            val windowArgs = requireActivity().window
            WindowInsetsControllerCompat(windowArgs, this).show(WindowInsetsCompat.Type.ime())
        }
    }

    override fun onStartObserving() {
        binding.hotList.apply {
            swapAdapter(hotAdapter, false)
            // Words are placed left to right in rows, aligned to the start.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
        }
        binding.tagList.apply {
            swapAdapter(tagAdapter, false)
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
        }

        // Always uses the default theme, not the themes passed to onEvent later.
        val colorTheme = ColorThemes.defaultTheme
        binding.backIcon.apply {
            imageTintList = ColorStateList.valueOf(colorTheme.secondTextColor)
            background = ViewModelScopes.createRoundedBackground(colorTheme.rippleColor, 6)
        }

        binding.topBar.editText.addTextChangedListener {
            // The button is enabled only while text exists, so clearing the field disables it.
            // Null text is sent to the query as an empty string.
            binding.topBar.viewBinding.searchButton.isEnabled = !it.isNullOrEmpty()
            // search: the typed text asks for suggestions
            searchHotViewModel.mutableQuery.value = it?.toString().orEmpty()
        }
        // Only the keyboard's search action is consumed with true; other actions return false and
        // keep their default handling.
        binding.topBar.editText.setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    performSearch(v)
                    true
                }
                else -> false
            }
        }
    }

    override fun onSecondState(secondState: Insets) {
        // Bottom padding equals the bottom inset plus 10dp. For example, a 48px inset and a 30px
        // dp(10) give 78px, so the last rows scroll clear of the inset.
        binding.scrollView.updatePadding(
            bottom = secondState.bottom + requireContext().dp(10)
        )
    }

    override fun onFirstState(firstState: Insets) {
        // The top margin is the top inset plus 10dp, which keeps the bar below the status area.
        binding.topBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = firstState.top + requireContext().dp(10)
        }
    }

    override fun onEvent(colorTheme: ColorTheme) {
        binding.hotTitle.setTextColor(colorTheme.textColor)
        binding.tagTitle.setTextColor(colorTheme.textColor)
    }

    fun performSearch(view: View) {
        // Three ActionConfig entries keyed by view name, of which only "search_bt" holds an
        // ActionItem. The router is handed to the push options below.
        val router = ActionRouter(
            mapOf(
                "search_edit" to ActionConfig(),
                "search_bt" to ActionConfig().apply {
                    items.add(ActionItem())
                },
                "icon_back" to ActionConfig()
            ),
            ActionTranslationProvider()
        )

        val text = binding.topBar.editText.text.toString()
        val bundle = bundleOf("searchText" to text)
        val viewModel = searchHotViewModel
        // Runs in viewModelScope on the IO dispatcher, so saving does not block the main thread
        // and lasts as long as the view model, not this call. It runs at the same time as the
        // navigation below.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.saveToRecent(text)
        }
        val options = J2.a_2()
        options.d = null
        options.c = false
        // When the pushed scene returns a result, the edit text loses focus.
        options.b = PushResultCallback { binding.topBar.editText.clearFocus() }
        options.a = router
        // The typed text reaches SearchFragment (the results screen) under the "searchText" key.
        DeviceFeatures.requireNavigationScene(DeviceFeatures.findScene(view)).e0(SearchFragment::class.java, bundle, options)
    }
}
