/*
 * Renders one of two row layouts, chosen for the whole adapter by the constructor's viewType. With
 * viewType 0 each item is a String shown as a rounded tag chip sized for a flexbox parent. With
 * any other value each item is a NavData whose data goes into a fresh horizontal RecyclerView with
 * a SelectableAdapter, nested in a NestedScrollableHost. viewType 1 also picks DiffCallback(23)
 * and keeps BinaryLambda.PANEL_ACTION as callback, while every other value picks DiffCallback(21)
 * and the no-op NO_OP_STRING_4.
 */
package app.adapter

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.model2.NavData
import app.paging.ColorThemes
import app.paging.EdgeSpacingDecoration
import app.ui.callback.ItemAction
import app.ui.callback.RecyclerViewAdapter
import app.reflect.AppUtils
import app.util.CommonUtils
import app.viewmodel.ViewModelScopes
import com.google.android.flexbox.FlexboxLayoutManager.LayoutParams as TagLayoutParams
import top.calmetra.talnotia.widget.NestedScrollableHost
import top.calmetra.talnotia.widget.SingleLineTextView

class PanelAdapter(viewType: Int) : RecyclerViewAdapter<Any, ViewHolder>(
    if ((viewType == 1)) DiffCallback(23) else DiffCallback(21)
) {
    val viewType: Int
    /**
     * Typed as the bare Function interface so either default, a two-argument or a one-argument
     * no-op, can be stored.
     */
    var callback: Function<Unit> = BinaryLambda.PANEL_ACTION

    init {
        this.viewType = viewType
        if (viewType != 1) {
            this.callback = UnitCallback.NO_OP_STRING_4
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Switches on the adapter's own viewType rather than the parameter, so all holders of one
        // adapter share a layout.
        when (this.viewType) {
            0 -> {
                val inflater = SingleLineTextView(parent.context)
                inflater.textSize = 14f
                AppUtils.setFontWeight(inflater, 500)
                inflater.gravity = Gravity.CENTER
                inflater.setPadding(
                    CommonUtils.dp(inflater, 12), CommonUtils.dp(inflater, 8),
                    CommonUtils.dp(inflater, 12), CommonUtils.dp(inflater, 8)
                )
                val theme = ColorThemes.defaultTheme
                val normal = theme.secondTextColor
                val pressed = theme.tagColor
                val background: GradientDrawable = CommonUtils.createGradientDrawable(0, 0)
                background.setColor(pressed)
                background.cornerRadius = CommonUtils.dp(inflater, 6).toFloat()
                // The chip background combines secondTextColor with a tag-coloured rounded shape
                // through ViewModelScopes.rippleBackground.
                inflater.background = ViewModelScopes.rippleBackground(normal, background)
                inflater.setTextColor(theme.secondTextColor)
                // -2 is WRAP_CONTENT for both width and height; these are flexbox layout params,
                // for a parent laid out with flexbox.
                val params = TagLayoutParams(-2, -2)
                params.marginEnd = CommonUtils.dp(inflater, 15)
                params.bottomMargin = CommonUtils.dp(inflater, 8)
                params.alignSelf = 0
                inflater.layoutParams = params
                return TextViewHolder3(inflater)
            }

            else -> {
                val handleInput = NestedScrollableHost(parent.context)
                // Takes the system touch slop for this context.
                handleInput.touchSlop = ViewConfiguration.get(handleInput.context).scaledTouchSlop
                handleInput.setLayoutParams(
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                )
                return NestedScrollViewHolder(handleInput)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val textViewHolder = holder as TextViewHolder3
                // Items must be String here and NavData (a filter row) in the other branch; any other type
                // throws ClassCastException.
                val entry = getItem(position) as String
                textViewHolder.textView.text = entry
                textViewHolder.itemView.setOnClickListener(
                    com.youth.banner.adapter.a_2(4, this, entry)
                )
            }

            else -> {
                val nestedScrollViewHolder = holder as NestedScrollViewHolder
                val episode = getItem(position) as NavData
                // A reused holder still carries the previous row's list, so that list is removed
                // before a new one is added.
                if (nestedScrollViewHolder.host.getChildCount() > 0) {
                    nestedScrollViewHolder.host.removeAllViews()
                }
                // A new RecyclerView and adapter are built on every bind rather than reused.
                val recyclerView = RecyclerView(nestedScrollViewHolder.host.getContext())
                recyclerView.setLayoutParams(
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                )
                val layoutManager = recyclerView.getContext()
                recyclerView.setLayoutManager(LinearLayoutManager(layoutManager, RecyclerView.HORIZONTAL, false))
                recyclerView.setNestedScrollingEnabled(false)
                recyclerView.setOnTouchListener(TouchConsumeListener(0))
                recyclerView.setLayoutParams(
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                )
                recyclerView.setPadding(
                    CommonUtils.dp(recyclerView, 0), CommonUtils.dp(recyclerView, 5),
                    CommonUtils.dp(recyclerView, 0), CommonUtils.dp(recyclerView, 5)
                )
                val adapter = SelectableAdapter(4)
                // Selections in the inner list are routed through ItemAction with this adapter and
                // the row's NavData.
                adapter.setSelectListener(ItemAction(8, this, episode))
                recyclerView.setAdapter(adapter)
                recyclerView.addItemDecoration(EdgeSpacingDecoration(1))
                (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                // The list is submitted before the RecyclerView is attached to the host.
                adapter.submitList(episode.data)
                nestedScrollViewHolder.host.addView(recyclerView)
            }
        }
    }
}
