/*
 * Shows a registration form in a bottom sheet, restyles its fields, buttons and consent text
 * whenever the color theme changes, and keeps the form clear of the keyboard. The register view
 * model comes from a factory built from the application context, and its events go to an
 * EventCollector for this dialog. Insets from the host's shared state feed onEvent, which sets the
 * bottom padding. Sliding and expanding the sheet pass values to expandIcon.b, and taps on the
 * icon and title go to LoginNavClickListener.
 */
package app.login

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.graphics.Insets
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.bytedance.scene.ktx.viewModels
import app.binding.DialogRegisterBinding
import app.util.rippleDrawable
import app.paging.ColorTheme
import app.paging.LinkSpan
import app.register.RegisterViewModel
import app.talnotia.ui.EventCollector
import app.sheet.BaseBottomSheetFragment
import app.util.collectFlow
import app.util.dpToPx
import app.download2.launchAndCollectIn as launchInLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RegisterDialog : BaseBottomSheetFragment<DialogRegisterBinding>() {
    val registerViewModel by viewModels<RegisterViewModel> {
        // The application context hands out the component whose user repository the factory takes.
        RegisterFactoryGetter(requireContext().applicationContext)
    }

    override fun initView() {
        // Starts at 0.5f, the same value onStateChanged sets once the sheet is fully expanded.
        binding.expandIcon.b(0.5f)
    }

    override fun observeState() {
        launchInLifecycle {
            // The host's keyboard insets set the form's bottom padding (onEvent), as in the login sheet.
            sharedViewModel().state.collectFlow {
                onEvent(it)
            }
        }

        launchInLifecycle {
            registerViewModel.events.collect(EventCollector(7, this@RegisterDialog))
        }
    }

    override fun bindViews() {
        // The icon leaves the sheet (0); the primary button submits the registration (1).
        binding.icon.setOnClickListener(LoginNavClickListener(this, 0))
        binding.titleText.setOnClickListener(LoginNavClickListener(this, 1))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRegisterBinding {
        return DialogRegisterBinding.inflate(inflater, container, false)
    }

    override fun resetBottomMargin() {
        // Sets the flag, then removes any bottom margin from the root view.
        marginReset = true
        rootView.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = 0
        }
    }

    override fun onSlide(slideOffset: Float) {
        // BottomSheetBehavior reports slideOffset from -1 (hidden) to 1 (expanded), so this passes
        // 0 to 0.5; for example, offset 0 (collapsed) gives 0.25 and full expansion gives 0.5,
        // matching initView.
        binding.expandIcon.b((1 + slideOffset) / 4)
    }

    override fun onStateChanged(newState: Int) {
        // Other states keep whatever value the last onSlide passed.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            binding.expandIcon.b(0.5f)
        }
    }

    override fun onEvent(insets: Insets) {
        // Keeps 10 dp of space above the bottom inset; for example, at density 3 that is 30 px, so
        // an 800 px keyboard inset gives 830 px of padding.
        val bottom = dpToPx(requireContext(), 10) + insets.bottom
        binding.root.updatePadding(bottom = bottom)
    }

    override fun onThemeChange(theme: ColorTheme) {
        // The base class handles the theme first; the lines below restyle only this form's views.
        super.onThemeChange(theme)
        val ts = binding

        ts.labelText.setTextColor(theme.textColor)

        ts.inputEdit.let {
            it.setTextColor(theme.secondTextColor)
            // A new drawable is built on each call, so a theme change replaces the old background
            // instead of changing it in place.
            it.background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                setColor(theme.tagColor)
                cornerRadius = dpToPx(it, 40).toFloat()
            }
        }

        ts.icon.let {
            it.background = rippleDrawable(theme.rippleColor, 6)
            it.imageTintList = ColorStateList.valueOf(theme.secondTextColor)
        }
        ts.passwordEdit.applyStyle(theme)

        ts.titleText.let {
            it.setTextColor(theme.contentColor)
            // The submit button is filled with themeColor and uses contentColor text, while the
            // input above is filled with tagColor.
            it.background = GradientDrawable().apply {
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
                setColor(theme.themeColor)
                cornerRadius = dpToPx(it, 40).toFloat()
            }
        }

        ts.linkText.apply {
            // LinkMovementMethod sends taps on the text to its clickable spans; without it, spans
            // in this text get no clicks.
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(theme.secondTextColor)
            // Plain lead-in text comes first, then two bold segments in the theme color, each
            // wrapped in its own LinkSpan.
            text = buildSpannedString {
                append("已仔细阅读并同意")
                inSpans(LinkSpan("https://xxxxxxxx.com")) {
                    bold {
                        color(theme.themeColor) {
                            append("《隐私条款》")
                        }
                    }
                }
                // Appended straight after the first title, with no separator between them.
                inSpans(LinkSpan("https://xxxxxxxx.com")) {
                    bold {
                        color(theme.themeColor) {
                            append("《免责声明》")
                        }
                    }
                }
            }
        }
    }
}
