/*
 * Shows a bottom sheet with a grid of preset colour swatches plus a title view, an image view and
 * an edit text, all taken from one inflated layout. The swatch list goes into the adapter in
 * onCreate, before any view exists, and the adapter is attached to a nine-column grid later in
 * initView. The shared PlayerViewModel comes from a lazily resolved store, and its buffering flow
 * is collected once state observation starts. Inset events and theme changes restyle the root and
 * the child views in place.
 */
package app.player.jobs

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.scene.ktx.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.X_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.SelectableAdapter
import app.binding.ColorPickerBinding
import app.paging.ColorTheme
import app.paging.ColorThemes
import app.paging.GridDecoration
import app.sheet.BaseBottomSheetFragment
import app.event.SceneEvent as Insets
import app.util.CommonUtils
import app.util.collectFlow
import app.util.dp
import app.util.launchInScope
import top.calmetra.talnotia.player.PlayerViewModel
import top.calmetra.talnotia.widget.RCLinearLayout
import top.calmetra.talnotia.widget.SingleLineEditText
import top.calmetra.talnotia.widget.SingleLineTextView

class ColorPickerFragment : BaseBottomSheetFragment<ColorPickerBinding>() {

    /**
     * The store comes from ViewModelStoreProvider kind 0, which calls its producer and returns
     * that owner's viewModelStore. The cast is needed because the provider is typed as returning
     * Any.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PlayerViewModel by createViewModelLazy(
        PlayerViewModel::class,
        ViewModelStoreProvider(0, X_2(21, this)) as () -> ViewModelStore,
        null
    )
    /**
     * Defaults to white until another value is assigned.
     */
    var selectedColor: String = "#ffffff"

    /**
     * Built together with the fragment so that onCreate can fill it before the views and the grid
     * exist.
     */
    val colorAdapter = SelectableAdapter(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered before the list is submitted.
        colorAdapter.updateSelectListener(InsetsHandler(this, 1))
        // Twelve entries, with one value listed twice, so the nine-column grid shows a full row of
        // nine and a second row of three, including two identical swatches.
        val colors: List<String> = listOf(
            "#f5222d", "#ff7a45",
            "#ffa940", "#ffe58f",
            "#ffec3d", "#fadb14",
            "#a0d911", "#73d13d",
            "#13c2c2", "#4096ff",
            "#4096ff",
            "#ffadd2"
        )
        colorAdapter.submitList(colors)
    }

    override fun onStart() {
        super.onStart()
        // The sheet sits flush with the bottom edge; insets are applied as padding instead
        val rootView = requireView()
        // Assumes the parent hands out MarginLayoutParams; any other type fails here with a
        // ClassCastException.
        val params = rootView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        rootView.layoutParams = params
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): ColorPickerBinding {
        val view = inflater.inflate(R.layout.color_picker, group, false)
        // missingId is moved forward just before each lookup, so a null result leaves it naming
        // the view that was absent. For example, a layout without titleView stops with missingId
        // set to R.id.titleView.
        var missingId = R.id.pickerLayout
        val layout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.pickerLayout)
        if (layout != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.titleView
                val titleView = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.titleView)
                if (titleView != null) {
                    missingId = R.id.imageView
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                    if (imageView != null) {
                        missingId = R.id.editText
                        val editText = ViewBindings.findChildViewById<SingleLineEditText>(view, R.id.editText)
                        if (editText != null) {
                            missingId = R.id.colorLayout
                            // colorLayout is only checked for presence; it is not passed to the
                            // binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.colorLayout) != null) {
                                // The root view must be an RCLinearLayout, or this cast throws.
                                return ColorPickerBinding(
                                    view as RCLinearLayout, layout, recyclerView, titleView, imageView, editText
                                )
                            }
                        }
                    }
                }
            }
        }
        // The resource name turns the numeric id into readable text for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        binding.titleView.setOnClickListener(PanelClickListener(this, 1))
        binding.imageView.setOnClickListener(PanelClickListener(this, 0))
    }

    override fun observeState() {
        launchInScope {
            // Each value that buffering emits is handed to an InsetsHandler bound to this fragment
            // with kind 0.
            viewModel.buffering.collectFlow(action = InsetsHandler(this@ColorPickerFragment, 0))
        }
    }

    override fun initView() {
        binding.recyclerView.apply {
            adapter = colorAdapter
            // The decoration's column count of 9 must match the span count of the
            // GridLayoutManager below, or the spacing is applied to the wrong cells.
            addItemDecoration(GridDecoration(9, requireContext().dp(12), requireContext().dp(12)))
            layoutManager = GridLayoutManager(context, 9)
        }
    }

    override fun onEvent(data: Insets) {
        val root = binding.root
        // Sets the bottom padding to 10dp plus the inset, rather than adding to it, so repeated
        // events do not stack. At density 2 with a 48px inset the result is 20 + 48 = 68px. The
        // other three sides keep their values.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, root.dp(10) + data.bottom)
    }

    /**
     * All colours are read from ColorThemes.getDefaultTheme(); the theme argument is only passed
     * to super.
     */
    override fun onThemeChange(theme: ColorTheme) {
        super.onThemeChange(theme)
        binding.editText.apply {
            val colorTheme = ColorThemes.getDefaultTheme()
            // The edit text gets a filled shape with the tag colour and 6dp corners.
            background = CommonUtils.createGradientDrawable(0, 0).apply {
                setColor(colorTheme.tagColor)
                cornerRadius = dp(6).toFloat()
            }
        }
        val colorTheme = ColorThemes.getDefaultTheme()
        binding.imageView.imageTintList = ColorStateList.valueOf(colorTheme.textColor)
        binding.titleView.apply {
            background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                val colorTheme = ColorThemes.getDefaultTheme()
                setColor(colorTheme.themeColor)
                cornerRadius = dp(6).toFloat()
            }
            // This uses the colorTheme declared outside the apply block, because the inner one is
            // scoped to the GradientDrawable block. Both come from the default theme.
            setTextColor(colorTheme.contentColor)
        }
    }
}
