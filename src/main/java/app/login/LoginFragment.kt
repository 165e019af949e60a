/*
 * Builds a bottom-sheet login form. inflateBinding looks up its views into a LoginBinding,
 * bindViews attaches LoginClickListener to the register row and the login button, and observeState
 * starts LoginObserveSuspend and LoginStateCollector. The LoginViewModel is created lazily from
 * the factory that LoginViewModelFactoryRef builds. LoginClickListener and LoginStateCollector
 * reach it through loginViewModel.value. Sheet callbacks drive the expand icon and the bottom
 * padding. onThemeChange recolors the inputs and buttons and rebuilds the agreement text with
 * styled link spans.
 */
package app.login

import top.calmetra.talnotia.R
import app.fragment.ViewModelLazyFactory
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.LoginBinding
import androidx.core.graphics.Insets
import app.scope.StoreOwnerProducer as OwnerProducer
import app.store.StoreProducer as ViewModelStoreProviders
import app.reflect.AppUtils
import app.sheet.BaseBottomSheetFragment
import app.paging.ColorTheme
import app.paging.LinkSpan
import app.download2.RequestRunner as Launch
import app.device.DeviceFeatures as TaskDispatcher
import com.github.zagum.expandicon.ExpandIconView
import kotlin.jvm.internal.v_2
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel
import top.calmetra.talnotia.widget.PasswdEditText
import top.calmetra.talnotia.widget.RCFrameLayout
import top.calmetra.talnotia.widget.SingleLineEditText
import top.calmetra.talnotia.widget.SingleLineTextView

class LoginFragment : BaseBottomSheetFragment<LoginBinding>() {
    /**
     * Lazy: the store and factory are resolved on the first .value read, not when the fragment is
     * constructed.
     */
    @JvmField
    val loginViewModel: Lazy<LoginViewModel>

    init {
        val factoryRef = LoginViewModelFactoryRef.instance
        val ownerProducer = OwnerProducer(this, 11)
        // The reference is typed (Any?) -> Any?, so it is cast unchecked to take a
        // ConverterFactory; its invoke casts the argument back, and any other argument type fails
        // there with ClassCastException.
        @Suppress("UNCHECKED_CAST") val factoryProducer = ViewModelLazyFactory(factoryRef as (app.di.ConverterFactory) -> Any, this)
        loginViewModel = AppUtils.createViewModelLazy(
            this, LoginViewModel::class,
            ViewModelStoreProviders(22, ownerProducer), factoryProducer
        )
    }

    /**
     * Sets the inherited marginReset flag and zeroes the root's bottom margin; the params are
     * assigned back because setLayoutParams is what makes the view lay out again.
     */
    public override fun resetBottomMargin() {
        marginReset = true
        val view = rootView
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        view.layoutParams = params
    }

    public override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): LoginBinding {
        val root = inflater.inflate(R.layout.fragment_login, parent, false)
        // id always holds the view being looked up, so the error names the first missing one; e.g.
        // if tipText is absent, id is R.id.tipText when the lookups stop.
        var id = R.id.expandIcon
        val expandIcon = TaskDispatcher.findViewById(root, R.id.expandIcon) as ExpandIconView?
        if (expandIcon != null) {
            id = R.id.loginButton
            val loginButton = TaskDispatcher.findViewById(root, R.id.loginButton) as SingleLineTextView?
            if (loginButton != null) {
                id = R.id.tipText
                val tipText = TaskDispatcher.findViewById(root, R.id.tipText) as SingleLineTextView?
                if (tipText != null) {
                    // This cast runs only after tipText is found, and it throws
                    // ClassCastException, not the missing-view error, if the root is not an
                    // RCFrameLayout.
                    val layout = root as RCFrameLayout
                    id = R.id.protocolText
                    val protocolText = TaskDispatcher.findViewById(root, R.id.protocolText) as SingleLineTextView?
                    if (protocolText != null) {
                        id = R.id.protocolIcon
                        val protocolIcon = TaskDispatcher.findViewById(root, R.id.protocolIcon) as ImageView?
                        if (protocolIcon != null) {
                            id = R.id.registerLayout
                            val registerLayout = TaskDispatcher.findViewById(root, R.id.registerLayout) as LinearLayout?
                            if (registerLayout != null) {
                                id = R.id.passwordInput
                                val passwordInput = TaskDispatcher.findViewById(root, R.id.passwordInput) as PasswdEditText?
                                if (passwordInput != null) {
                                    id = R.id.titleText3
                                    val titleText = TaskDispatcher.findViewById(root, R.id.titleText3) as SingleLineTextView?
                                    if (titleText != null) {
                                        id = R.id.phoneInput
                                        val phoneInput = TaskDispatcher.findViewById(root, R.id.phoneInput) as SingleLineEditText?
                                        if (phoneInput != null) {
                                            return LoginBinding(
                                                layout, expandIcon, loginButton, tipText, protocolText,
                                                protocolIcon, registerLayout, passwordInput, titleText, phoneInput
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
        // Reached when any lookup returned null; getResourceName turns that view's id into its
        // full resource name for the message.
        val string = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + string)
    }

    public override fun bindViews() {
        val binding = requireBinding()
        // Index 0 opens RegisterDialog and any other index runs the login task, so these two
        // indexes must stay paired with LoginClickListener's branches.
        binding.registerLayout.setOnClickListener(LoginClickListener(this, 0))
        val binding1 = requireBinding()
        binding1.loginButton.setOnClickListener(LoginClickListener(this, 1))
    }

    public override fun observeState() {
        // Each block runs in its own coroutine from Launch.launchWhenStarted: one follows the host
        // view model state, the other the login view model's events.
        Launch.launchWhenStarted(this) { LoginObserveSuspend(this@LoginFragment).run() }
        Launch.launchWhenStarted(this) { LoginStateCollector(this@LoginFragment).run() }
    }

    public override fun initView() {
        // 0.5 is what onSlide gives at slideOffset 1 and what state 3 sets, so the icon starts in
        // that position.
        requireBinding().expandIcon.b(0.5f)
    }

    public override fun onEvent(c: Insets) {
        val binding = requireBinding()
        val bottom = c.bottom
        // Padding is the value dpToPx returns for 10 plus the bottom inset; e.g. 20 and a 48 px
        // inset give 68. It replaces the old padding, so repeated inset events do not stack.
        val padding = Launch.dpToPx(requireContext(), 10) + bottom
        val root: View = binding.rootLayout
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, padding)
    }

    public override fun onSlide(slideOffset: Float) {
        // Maps slideOffset onto the icon's input: -1 gives 0, 0 gives 0.25 and 1 gives 0.5.
        requireBinding().expandIcon.b((slideOffset + 1) / 4)
    }

    public override fun onStateChanged(newState: Int) {
        // Only state 3 resets the icon; other states keep the value from the last onSlide.
        if (newState == 3) {
            requireBinding().expandIcon.b(0.5f)
        }
    }

    public override fun onThemeChange(colors: ColorTheme) {
        super.onThemeChange(colors)
        requireBinding().titleText.setTextColor(colors.textColor)
        val phone = requireBinding().phoneInput
        val text = colors.textColor
        phone.setTextColor(text)
        // A new drawable with gradient type 0 (linear) and shape 0 (rectangle) is filled with
        // tagColor, rounded by Launch.dp of 40, and set as the phone field's background on every
        // theme change.
        val backgroundPhone = GradientDrawable()
        backgroundPhone.setGradientType(0)
        backgroundPhone.setShape(0)
        backgroundPhone.setColor(colors.tagColor)
        backgroundPhone.setCornerRadius(Launch.dp(phone, 40).toFloat())
        phone.setBackground(backgroundPhone)
        requireBinding().passwordInput.applyStyle(colors)
        val protocol: TextView = requireBinding().protocolText
        // themeColor drives the protocol text, the icon tint, the login button fill and the link
        // spans below.
        val color = colors.themeColor
        protocol.setTextColor(color)
        val binding = requireBinding()
        val backgroundColor = ColorStateList.valueOf(color)
        binding.protocolIcon.setImageTintList(backgroundColor)
        val binding1 = requireBinding()
        val textColorPrimary = colors.contentColor
        val btLogin = binding1.loginButton
        btLogin.setTextColor(textColorPrimary)
        // Same rounded-rectangle recipe as the phone field, but filled with themeColor, and the
        // button text uses contentColor.
        val backgroundLogin = GradientDrawable()
        backgroundLogin.setGradientType(0)
        backgroundLogin.setShape(0)
        backgroundLogin.setColor(color)
        backgroundLogin.setCornerRadius(Launch.dp(btLogin, 40).toFloat())
        btLogin.setBackground(backgroundLogin)
        val binding3 = requireBinding()
        // LinkMovementMethod passes taps in tipText on to its clickable spans; without it the
        // links below are only drawn.
        val linkMovement: MovementMethod = LinkMovementMethod.getInstance()
        val tip: TextView = binding3.tipText
        tip.setMovementMethod(linkMovement)
        tip.setTextColor(text)
        // A new builder is used on each call, so repeated theme changes replace the spans instead
        // of piling them up.
        val content = SpannableStringBuilder()
        content.append("\u5df2\u4ed4\u7ec6\u9605\u8bfb\u5e76\u540c\u610f")
        val privacyLink = LinkSpan("https://xxxxxxxx.com")
        // All three starts are taken before the bracketed title is appended, so the color, bold
        // (StyleSpan 1) and link spans cover exactly that title.
        val privacyStart = content.length
        val privacyStyle = StyleSpan(1)
        val privacyStyleStart = content.length
        val privacyColor = ForegroundColorSpan(color)
        val privacyColorStart = content.length
        content.append("\u300a\u9690\u79c1\u6761\u6b3e\u300b")
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the range's start joins
        // the span, and text inserted at its end does not.
        content.setSpan(privacyColor, privacyColorStart, content.length, 17)
        content.setSpan(privacyStyle, privacyStyleStart, content.length, 17)
        content.setSpan(privacyLink, privacyStart, content.length, 17)
        val disclaimerLink = LinkSpan("https://xxxxxxxx.com")
        // The second title follows the same pattern, its range starting where the first title
        // ended.
        val disclaimerStart = content.length
        val disclaimerStyle = StyleSpan(1)
        val disclaimerStyleStart = content.length
        val disclaimerColor = ForegroundColorSpan(color)
        val disclaimerColorStart = content.length
        content.append("\u300a\u514d\u8d23\u58f0\u660e\u300b")
        content.setSpan(disclaimerColor, disclaimerColorStart, content.length, 17)
        content.setSpan(disclaimerStyle, disclaimerStyleStart, content.length, 17)
        content.setSpan(disclaimerLink, disclaimerStart, content.length, 17)
        // SpannedString copies the builder into immutable text that keeps the same spans.
        tip.setText(SpannedString(content))
    }
}
