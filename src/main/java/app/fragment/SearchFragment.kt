/*
 * Search screen with a search bar above a horizontal pager of results, plus loading and error
 * state views. Every edit in the field goes to SearchViewModel.updateKeyword. The search button
 * and the IME search action both call performSearch, which hides the keyboard and searches the
 * current text. A searchText argument fills the field and, if it is non-empty, starts a search
 * when the view is created. initData starts two observers through RequestRunner.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doOnTextChanged
import com.bytedance.scene.ktx.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ItemCallback
import app.adapter.TypedSceneAdapter
import app.binding.SearchBinding
import app.download2.RequestRunner
import app.util.dpToPx
import app.scene.flow.BindingGroupScene
import app.paging.ColorTheme
import com.zy.multistatepage.MultiStateContainer
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.state.ErrorState
import top.calmetra.talnotia.widget.state.LoadingState

class SearchFragment : BindingGroupScene<SearchBinding>() {
    val searchViewModel by viewModels<SearchViewModel>(factoryProducer = ViewModelLazyFactory(SearchFactoryRef, this))

    val resultAdapter by lazy { TypedSceneAdapter(this, ItemCallback(19)) }

    val loadingState = LoadingState()
    val errorState = ErrorState()

    override fun initListeners() {
        MultiStateContainer.c(binding.container, loadingState)

        resultAdapter.also { adapter ->
            val pager = binding.pager
            pager.adapter = adapter
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // 使用 registerOnPageChangeCallback 方法监听 ViewPager 的页面切换事件
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.layout.select(position)
                }
            })
            // Choosing an index in binding.layout animates the pager to that page. This fires
            // onPageSelected, which calls select again with the same index.
            binding.layout.onSelectListener = { index ->
                pager.setCurrentItem(index, true)
            }
        }

        // A missing argument falls back to an empty string. The text is set before doOnTextChanged
        // is attached, so this prefill does not reach updateKeyword.
        val searchText = requireArguments().getString("searchText", "")
        binding.bar.editText.setText(searchText)
        (binding.bar.binding.searchButton as SingleLineTextView).setOnClickListener {
            performSearch()
        }
        binding.bar.editText.doOnTextChanged { text, start, before, count ->
            text.toString().also {
                searchViewModel.updateKeyword(it)
            }
        }

        binding.bar.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
    }

    override fun L() {
        super.L()
        // After the superclass call, the root view's bottom margin goes back to 0. view!! throws
        // if the scene has no view.
        view!!.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or missing searchText leaves the view model alone, so the screen opens without
        // running a query.
        requireArguments().getString("searchText", "").also { searchText ->
            if (searchText.isNotEmpty()) {
                searchViewModel.search(searchText)
            }
        }
    }

    override fun initData() {
        RequestRunner.launchWhenStarted(this, ObserveSearchStateSuspend(this))
        RequestRunner.launchWhenStarted(this, ObserveSearchResultSuspend(this))
    }

    override fun onSecondState(insets: Insets) {
        binding.bar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The top margin is 10dp plus the top inset. For example, at density 2 that is 20px
            // plus a 48px inset, giving 68px.
            topMargin = requireContext().dpToPx(10) + insets.top
        }
    }

    fun performSearch() {
        val activity = requireActivity()
        val window = activity.window
        // 收起软键盘
        WindowInsetsControllerCompat(window, activity.window.decorView).hide(WindowInsetsCompat.Type.ime())
        val text = binding.bar.editText.text.toString()
        searchViewModel.search(text)
    }

    override fun onEvent(themeEvent: ColorTheme) {
        errorState.setTheme(themeEvent)
        loadingState.setTheme(themeEvent)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchBinding {
        return SearchBinding.inflate(inflater, container, false)
    }
}
