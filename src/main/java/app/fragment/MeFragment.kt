/*
 * Builds the profile screen: it inflates the layout into a MeBinding, wires click listeners, puts
 * the shared ContentAdapter into a horizontal RecyclerView and restyles its views from the
 * ColorTheme passed to onEvent. Two view models come lazily from this scene's viewModelStore: a
 * NavInfoStore made through SearchRepository and a MeViewModel made through MeViewModelFactoryRef.
 * Data arrives through coroutines that initData and initArguments start via RequestRunner, and
 * each resume starts a SearchLoader on MeViewModel's scope. Every method that calls requireBinding
 * works on the binding that createBinding returns.
 */
package app.fragment

import top.calmetra.talnotia.R
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.widget.NestedScrollView
import com.bytedance.scene.ktx.createViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.MeBinding
import app.download2.RequestRunner
import app.download5.AppHelper
import app.adapter.ContentAdapter
import app.fragment.collectors.NavInfoStore
import app.fragment.collectors.SearchLoader
import app.scene.flow.BindingActivity
import app.util.rippleDrawable
import app.util.wrapDrawable
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.paging.EdgeSpacingDecoration
import com.lihang.ShadowLayout
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel
import top.calmetra.talnotia.widget.FunctionItem
import top.calmetra.talnotia.widget.RCImageView
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.WidthImageView
import kotlinx.coroutines.launch

class MeFragment : BindingActivity<MeBinding>() {
    /**
     * The NavInfoStore is created on the first read of value and kept in this scene's
     * viewModelStore.
     */
    internal val actionViewModelLazy = createViewModelLazy(
        NavInfoStore::class,
        { viewModelStore },
        ViewModelLazyFactory(SearchRepository, this, 15)
    )

    /**
     * All three MeViewModel getters below read this one lazy, so they return the same instance
     * once it has been created.
     */
    val meViewModelLazy = createViewModelLazy(
        MeViewModel::class,
        { viewModelStore },
        ViewModelLazyFactory(MeViewModelFactoryRef, this, 16)
    )
    /**
     * Starts with the default theme and becomes the RecyclerView's adapter in onStartObserving.
     */
    val adapter = ContentAdapter(ColorThemes.defaultTheme, 0)

    fun getMeViewModel(): MeViewModel = meViewModelLazy.value
    val viewModel: MeViewModel get() = getMeViewModel()
    /**
     * Without this JvmName, the property getter would compile to getMeViewModel() and clash on the
     * JVM with the function of the same name above.
     */
    @get:JvmName("meViewModel") // getMeViewModel() is the function above
    val meViewModel: MeViewModel get() = getMeViewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireBinding().headerImage.setOnClickListener(ActionClickListener(this, 7))
    }

    /**
     * The avatar is reached through the binding, so its image load is cancelled before super tears
     * the view down.
     */
    override fun onDestroyView() {
        AppHelper.cancelImageLoad(requireBinding().avatar)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val viewModel = getMeViewModel()
        // Each resume starts a new SearchLoader load on the view model's scope, using the context
        // H5.N_2.c, so the work belongs to the view model and not to the view.
        viewModel.viewModelScope.launch(H5.N_2.c) { SearchLoader(viewModel).load() }
    }

    /**
     * Each clickable view gets its own ActionClickListener, told apart by the numbers 0 to 6; the
     * header image gets 7 in onActivityCreated.
     */
    override fun initViews() {
        val binding = requireBinding()
        binding.profileContainer.setOnClickListener(ActionClickListener(this, 0))
        binding.linkLayout.setOnClickListener(ActionClickListener(this, 1))
        binding.actionIcon.setOnClickListener(ActionClickListener(this, 2))
        binding.articleItem.setOnClickListener(ActionClickListener(this, 3))
        binding.webDesktopItem.setOnClickListener(ActionClickListener(this, 4))
        binding.conversionItem.setOnClickListener(ActionClickListener(this, 5))
        binding.extraItem.setOnClickListener(ActionClickListener(this, 6))
    }

    override fun initData() {
        // Starts the five collectors that feed this screen, each through
        // RequestRunner.launchOnView with this scene and a null second argument.
        RequestRunner.launchOnView(this, MeStateCollector(this, null))
        RequestRunner.launchOnView(this, HomeStateCollector(this, null))
        RequestRunner.launchOnView(this, LaunchInitCoroutine(this, null))
        RequestRunner.launchOnView(this, CollectFlowCoroutine(this, null))
        RequestRunner.launchOnView(this, CollectSearchCoroutine(this, null))
    }

    /**
     * Inflates fragment_me without attaching it, then looks up every required child, so a layout
     * that lacks one fails here with missingId's NullPointerException and not later at first use.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MeBinding {
        val root = inflater.inflate(R.layout.fragment_me, container, false)
        val appbarLayout = ViewBindings.findChildViewById<WidthImageView>(root, R.id.headerImage)
            ?: missingId(root.resources, R.id.headerImage)
        val articleItem = ViewBindings.findChildViewById<FunctionItem>(root, R.id.articleItem)
            ?: missingId(root.resources, R.id.articleItem)
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scrollView)
            ?: missingId(root.resources, R.id.scrollView)
        val callDaddConversion = ViewBindings.findChildViewById<FunctionItem>(root, R.id.conversionItem)
            ?: missingId(root.resources, R.id.conversionItem)
        val container1 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.cardLayout)
            ?: missingId(root.resources, R.id.cardLayout)
        val contentLink = ViewBindings.findChildViewById<SingleLineTextView>(root, R.id.titleText)
            ?: missingId(root.resources, R.id.titleText)
        val contentLink2 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.linkLayout)
            ?: missingId(root.resources, R.id.linkLayout)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recyclerView4)
            ?: missingId(root.resources, R.id.recyclerView4)
        val title = ViewBindings.findChildViewById<SingleLineTextView>(root, R.id.linkText)
            ?: missingId(root.resources, R.id.linkText)
        val title2 = ViewBindings.findChildViewById<SingleLineTextView>(root, R.id.subtitleText)
            ?: missingId(root.resources, R.id.subtitleText)
        val title5 = ViewBindings.findChildViewById<FunctionItem>(root, R.id.extraItem)
            ?: missingId(root.resources, R.id.extraItem)
        val userAvartar = ViewBindings.findChildViewById<ImageView>(root, R.id.actionIcon)
            ?: missingId(root.resources, R.id.actionIcon)
        // Required in the layout but not kept in the binding
        ViewBindings.findChildViewById<ShadowLayout>(root, R.id.shadowLayout)
            ?: missingId(root.resources, R.id.shadowLayout)
        val webDesktopItem = ViewBindings.findChildViewById<FunctionItem>(root, R.id.webDesktopItem)
            ?: missingId(root.resources, R.id.webDesktopItem)
        val webView = ViewBindings.findChildViewById<FrameLayout>(root, R.id.profileContainer)
            ?: missingId(root.resources, R.id.profileContainer)
        // Required in the layout but not kept in the binding
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.content)
            ?: missingId(root.resources, R.id.content)
        val weridIcon = ViewBindings.findChildViewById<RCImageView>(root, R.id.avatar)
            ?: missingId(root.resources, R.id.avatar)
        val weridUrl = ViewBindings.findChildViewById<SingleLineTextView>(root, R.id.userInfoText)
            ?: missingId(root.resources, R.id.userInfoText)
        val weridname = ViewBindings.findChildViewById<SingleLineTextView>(root, R.id.userNameText)
            ?: missingId(root.resources, R.id.userNameText)
        // The arguments are positional, so their order must match MeBinding's constructor, and the
        // cast means the layout's root must be a ConstraintLayout.
        return MeBinding(
            root as ConstraintLayout,
            appbarLayout,
            articleItem,
            scrollView,
            callDaddConversion,
            container1,
            contentLink,
            contentLink2,
            recyclerView,
            title,
            title2,
            title5,
            userAvartar,
            webDesktopItem,
            webView,
            weridIcon,
            weridUrl,
            weridname
        )
    }

    /**
     * Because it returns Nothing, each lookup can use it after ?: and still keep a non-null type;
     * getResourceName puts the ID's resource name into the message.
     */
    private fun missingId(resources: Resources, id: Int): Nothing {
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initArguments() {
        // Unlike the collectors in initData, this coroutine is launched through launchOnLifecycle
        // and not launchOnView.
        RequestRunner.launchOnLifecycle(this, KeywordCoroutine(this, null))
    }

    /**
     * addItemDecoration does not replace earlier decorations, so every call of this method adds
     * one more EdgeSpacingDecoration.
     */
    override fun onStartObserving() {
        val binding = requireBinding()
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recyclerView.addItemDecoration(EdgeSpacingDecoration(0))
        // Passing false means the views already attached are not removed and recycled before the
        // new adapter takes over.
        binding.recyclerView.swapAdapter(adapter, false)
    }

    override fun onSecondState(insets: Insets) {
        val binding = requireBinding()
        // The bottom padding is the bottom inset plus dpToPx of 10; for example, a 48 px inset
        // with dpToPx returning 20 gives 68 px, while the left, top and right padding keep their
        // values.
        val bottom =
            insets.bottom + RequestRunner.dpToPx(requireContext(), 10)
        val scrollView = binding.scrollView
        scrollView.setPadding(
            scrollView.paddingLeft,
            scrollView.paddingTop,
            scrollView.paddingRight,
            bottom
        )
    }

    /**
     * Restyles the screen for one theme: a gradient background for the root, primary and secondary
     * text colors for the text views, and surface-colored cards.
     */
    override fun onEvent(colorsTheme: ColorTheme) {
        val binding = requireBinding()
        val startColor = colorsTheme.themeColor
        val surfaceColor = colorsTheme.cardColor
        // With three evenly spaced stops and the card color given twice, the theme color fades
        // into the card color over the top half, and the bottom half is solid card color.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, surfaceColor, surfaceColor)
        )
        // The radius is 25 px and is not scaled by density, unlike the 15 dp corners below.
        gradientDrawable.cornerRadius = 25.0f
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        binding.rootView.background = gradientDrawable
        val primaryTextColor = colorsTheme.textColor
        binding.userNameText.setTextColor(primaryTextColor)
        val secondaryTextColor = colorsTheme.secondTextColor
        binding.userInfoText.setTextColor(secondaryTextColor)
        binding.titleText.setTextColor(primaryTextColor)
        binding.subtitleText.setTextColor(secondaryTextColor)
        binding.linkText.setTextColor(primaryTextColor)
        binding.scrollView.setBackgroundColor(colorsTheme.whiteBackgroundColor)
        // linkLayout and cardLayout each get their own GradientDrawable, so they share no drawable
        // state.
        val bgdw = GradientDrawable()
        bgdw.gradientType = GradientDrawable.LINEAR_GRADIENT
        bgdw.shape = GradientDrawable.RECTANGLE
        bgdw.setColor(surfaceColor)
        binding.linkLayout.run {
            // 15 times the density gives 15 dp; at density 3 that is 45 px.
            bgdw.cornerRadius = resources.displayMetrics.density * 15
            // The link row gets the shape passed with the theme's ripple color to wrapDrawable,
            // while cardLayout below gets the plain shape.
            background = wrapDrawable(colorsTheme.rippleColor, bgdw)
        }
        val bgdw2 = GradientDrawable()
        bgdw2.gradientType = GradientDrawable.LINEAR_GRADIENT
        bgdw2.shape = GradientDrawable.RECTANGLE
        bgdw2.setColor(surfaceColor)
        binding.cardLayout.run {
            bgdw2.cornerRadius = resources.displayMetrics.density * 15
            background = bgdw2
        }
        // Uses the current theme's ripple, so this icon follows the current theme.
        binding.actionIcon.background = rippleDrawable(colorsTheme.rippleColor, 6)
    }
}
