/*
 * Search bar view that inflates its layout into itself and builds its binding by hand, then
 * restyles the search field and back icon for a chosen FillMode. The constructor must finish
 * before setFillMode, which reads the binding. setFillMode also points the field's click at a new
 * SearchController and makes the back icon finish the hosting Activity.
 */
package top.calmetra.talnotia.widget

import top.calmetra.talnotia.R
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.viewbinding.ViewBindings
import app.binding.SearchBarBinding
import app.search.SearchAction
import app.search.SearchHandler
import app.search.callback.SearchCallbacks
import app.search.controller.SearchController
import app.paging.ColorThemes
import app.ui.FillMode
import app.util.CommonUtils
import app.util.dpToPx
import app.util.wrapDrawable

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Set once in init; holds the inflated root and its four required children.
     */
    val binding: SearchBarBinding

    init {
        // attachToRoot is false, so the root is added explicitly on the next line.
        val root = LayoutInflater.from(context).inflate(R.layout.search_bar, this, false)
        addView(root)
        // Each required child is looked up in the inflated root; a missing one throws with its
        // resource name.
        val space = ViewBindings.findChildViewById<Space>(root, R.id.space)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.space))
        val backIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.backIcon)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.backIcon))
        val searchText = ViewBindings.findChildViewById<SingleLineTextView>(root, R.id.searchText)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.searchText))
        val divider = ViewBindings.findChildViewById<View>(root, R.id.divider2)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.divider2))
        binding = SearchBarBinding(root as LinearLayout, space, backIcon, searchText, divider)
    }

    fun setFillMode(fillMode: FillMode) {
        // Outer colour, handed to wrapDrawable together with the rounded inner shape.
        val backgroundColor = when (fillMode) {
            FillMode.Translucency -> ColorThemes.defaultTheme.transparentWhiteColor
            FillMode.Background -> ColorThemes.defaultTheme.rippleColor
        }
        // Rounded shape filled per mode with a 5 dp corner radius converted to pixels, then
        // wrapped; the result backs both the field and the icon.
        val searchBackgroundDrawable = CommonUtils.createGradientDrawable(0, 0).run {
            setColor(
                when (fillMode) {
                    FillMode.Translucency -> ColorThemes.defaultTheme.translucencyColor
                    FillMode.Background -> ColorThemes.defaultTheme.cardColor
                }
            )
            cornerRadius = dpToPx(5).toFloat()
            wrapDrawable(backgroundColor, this)
        }
        // One tint serves the hint, the text and the back icon, so all three share a colour.
        val searchBackgroundTintColor = when (fillMode) {
            FillMode.Translucency -> ColorThemes.defaultTheme.whiteBackgroundColor
            FillMode.Background -> ColorThemes.defaultTheme.secondTextColor
        }.let {
            ColorStateList.valueOf(it)
        }
        binding.searchText.run {
            // The field gets its own mutated copy, so later changes to it do not reach the back
            // icon, which keeps the original drawable.
            background = searchBackgroundDrawable.constantState!!.newDrawable().mutate()
            setHintTextColor(searchBackgroundTintColor)
            // Actions keyed by view name; only search_bt carries a SearchHandler.
            val sharedViews = buildMap {
                put("search_edit", SearchAction())
                put("search_bt", SearchAction().apply { handlers.add(SearchHandler()) })
                put("icon_back", SearchAction())
            }
            // Each setFillMode call builds a fresh controller and replaces the previous click
            // listener.
            val searchController = SearchController(sharedViews, SearchCallbacks())
            setOnClickListener { searchController.launch(this) }
            setTextColor(searchBackgroundTintColor)
        }
        binding.backIcon.run {
            background = searchBackgroundDrawable
            // Only an Activity context is finished; with any other context the tap does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
            imageTintList = searchBackgroundTintColor
        }
    }
}
