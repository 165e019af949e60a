/*
 * Runs a reset-password screen with three password fields, a submit button and a top bar. The view
 * model's factory comes from ResetPasswordFactoryGetter. initViews routes submit clicks to
 * ClickHandler 19, and initData starts ResetPasswordStateCollector on the view model's events.
 * onEvent restyles the inputs and button from theme colors. onFirstState pads the top bar below
 * the status bar inset, and onStartObserving sets the top bar's tint and title.
 */
package app.fragment

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.bytedance.scene.ktx.createViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ResetPasswordBinding
import androidx.core.graphics.Insets
import app.scope.StoreOwnerProducer as OwnerProducer
import app.scene.flow.BindingActivity
import app.store.StoreProducer
import app.theme.ThemeColors
import app.ui.TintMode
import app.ui.callback.ClickDispatcher as ClickHandler
import app.ext.safeLaunch as collectOnCreate
import app.util.dp
import app.fragment.collectors.SharedSearchViewModel as ResetPasswordViewModel
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.PasswdEditText
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TopBar

class ResetPasswordFragment : BindingActivity<ResetPasswordBinding>() {
    /**
     * The store comes from StoreProducer 22 wrapping OwnerProducer for this screen with 11. The
     * factory comes from ViewModelLazyFactory with the shared ResetPasswordFactoryGetter and 24.
     */
    val viewModel: ResetPasswordViewModel by createViewModelLazy(
        ResetPasswordViewModel::class,
        StoreProducer(22, OwnerProducer(this, 11)),
        factoryProducer = ViewModelLazyFactory(ResetPasswordFactoryGetter.instance, this, 24)
    )

    override fun initViews() {
        requireBinding().submitButton.setOnClickListener(
            ClickHandler(
                19, this
            )
        )
    }

    override fun initData() {
        // Starts collection of the view model's eventsLive through ResetPasswordStateCollector.
        // Its collect suspends until the flow ends or the coroutine is cancelled.
        collectOnCreate(ResetPasswordStateCollector(this, null))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ResetPasswordBinding {
        // Each required view is looked up in turn, and id always holds the id of the last lookup,
        // so the exception names the first missing view. The root must be a LinearLayout, or the
        // cast throws.
        val view = inflater.inflate(R.layout.reset_password, container, false)
        var id = R.id.password_input
        val passwordInput = ViewBindings.findChildViewById<PasswdEditText>(view, id)
        if (passwordInput != null) {
            id = R.id.new_password_input
            val newPasswordInput = ViewBindings.findChildViewById<PasswdEditText>(view, id)
            if (newPasswordInput != null) {
                id = R.id.submit_button
                val submitButton = ViewBindings.findChildViewById<SingleLineTextView>(view, id)
                if (submitButton != null) {
                    id = R.id.confirm_password_input
                    val confirmPasswordInput = ViewBindings.findChildViewById<PasswdEditText>(view, id)
                    if (confirmPasswordInput != null) {
                        id = R.id.top_bar
                        val topBar = ViewBindings.findChildViewById<TopBar>(view, id)
                        if (topBar != null) {
                            return ResetPasswordBinding(
                                view as LinearLayout, passwordInput, newPasswordInput, submitButton,
                                confirmPasswordInput, topBar
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onEvent(
        state: ThemeColors
    ) {
        // The three password fields receive the same theme state through applyStyle.
        requireBinding().newPasswordInput.apply {
            applyStyle(

                state

            )
        }
        requireBinding().passwordInput.apply {
            applyStyle(

                state

            )
        }
        requireBinding().confirmPasswordInput.apply {
            applyStyle(

                state

            )
        }
        requireBinding().submitButton.apply {
            setTextColor(state.contentColor)
            val color = state.themeColor
            // A new drawable is built on each theme event. setColor with one color fills it
            // solidly, so the linear gradient type shows no gradient. The 40dp corner radius
            // rounds the short ends fully for any button up to 80dp tall.
            background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                setColor(
                    color
                )
                cornerRadius = dp(40).toFloat()
            }
        }
    }

    override fun onFirstState(event: Insets) {
        val topBar = requireBinding().topBar
        topBar.updateLayoutParams<MarginLayoutParams> {
            // The top margin is 5dp plus the status bar inset, and the bottom margin is a fixed
            // 5dp.
            topMargin = topBar.dp(5) + event.top
            bottomMargin = topBar.dp(5)
        }
    }

    override fun onStartObserving() {
        requireBinding().topBar.apply {
            setTheme(TintMode.Background)
            setTitle("重置密码")
        }
    }
}
