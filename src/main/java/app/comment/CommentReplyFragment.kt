/*
 * Shows the replies to one comment in a drawer. The parent comment's nickname, text, avatar and
 * time come from the fragment arguments, and its replies are loaded by childCommentViewModel for
 * videoViewModel.pendingIndex. The list joins adapters through concatAdapter. commentAdapter is
 * fed by submitData in onActivate, and CommentStateCollector instances also handle the view
 * model's events and the adapter's load states. The hooks read views through requireBinding, so
 * they rely on the binding built by inflateBinding; theme colours and keyboard insets are applied
 * to those views in onStateChanged and onEventHandled.
 */
package app.comment

import top.calmetra.talnotia.R
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CommentListAdapter
import app.adapter.TouchConsumeListener
import app.scene.flow.BindingFragment
import app.binding.CommentReplyBinding
import app.util.rippleDrawable as createRipple
import app.util.rippleDrawable
import app.ext.clicks
import app.util.dpToPx
import app.ext.dpToPxF
import app.ext.launchOnce
import app.ext.launchRepeating
import app.fragment.ViewModelLazyFactory as FactoryProducer
import app.reflect.AppUtils.Companion.createViewModelLazy
import app.viewmodel.OwnerProducer
import app.player.jobs.ViewModelStoreProvider as ViewModelStoreProducer
import app.paging.ColorTheme
import app.paging.backgroundColor
import app.paging.dividerColor
import app.paging.iconColor
import app.paging.primaryColor
import app.theme.Themes
import app.ui.callback.ClickDispatcher
import app.comment2.CommentPlayerViewModel
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import top.calmetra.talnotia.player.VideoViewModel
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel
import top.calmetra.talnotia.widget.CommentView
import top.calmetra.talnotia.widget.EditText
import top.calmetra.talnotia.widget.SingleLineTextView
import top.calmetra.talnotia.widget.TextView
import top.calmetra.talnotia.widget.state.EmptyState
import top.calmetra.talnotia.widget.state.ErrorState

class CommentReplyFragment : BindingFragment<CommentReplyBinding>() {

    /**
     * Starts as NoOpAction until something assigns it, directly or through onOpen.
     */
    var onClose: () -> Unit = NoOpAction

    /** The close action under the name the player scene hands it over by (PlayerEventCollector). */
    var onOpen: () -> Unit
        get() = onClose
        set(value) {
            // Both properties share this one field, so the last assignment to either wins.
            onClose = value
        }

    /**
     * Its pendingIndex is the value handed to both the reply load in E and is -1 when there is
     * nothing to load.
     */
    val videoViewModel: VideoViewModel by createViewModelLazy(
        this,
        VideoViewModel::class,
        ViewModelStoreProducer(4, FragmentActionLambda(this, 3)),
        null,
    )

    /**
     * Built by the factory from ChildCommentFactoryReference, so it receives the comment data
     * source, preferences and video API.
     */
    val childCommentViewModel: CommentPlayerViewModel by createViewModelLazy(
        this,
        CommentPlayerViewModel::class,
        app.store.StoreProducer(22, OwnerProducer(this, 11)),
        FactoryProducer(ChildCommentFactoryReference, this, 4),
    )

    val commentViewModel: CommentViewModel by createViewModelLazy(
        this,
        CommentViewModel::class,
        ViewModelStoreProducer(5, FragmentActionLambda(this, 0)),
        null,
    )

    /**
     * Gets its paged data in onActivate; its loadStateFlow is watched by collector kind 2 in
     * onInitData.
     */
    val commentAdapter = CommentListAdapter(CommentListAdapter.DIFF_CALLBACK)

    /**
     * The value from FragmentActionLambda kind 2 is cast to ConcatAdapter when attached in
     * onDeactivate, so any other type throws there.
     */
    val concatAdapter by lazy(FragmentActionLambda(this, 2))

    /**
     * Both states take their colours in onStateChanged; the error state's retry action is set in
     * onDeactivate.
     */
    val emptyState: EmptyState = EmptyState()

    val errorState: ErrorState = ErrorState()

    /** Shows a message of the replies drawer (sent, failed, empty input). */
    fun showMessage(message: String) {
        // requireActivity throws if the fragment is not attached, so this must only run while
        // attached.
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * requireArguments throws when the fragment has no arguments bundle; each missing string key
     * just leaves that view as inflated.
     */
    override fun E(bundle: Bundle?) {
        super.E(bundle)
        // getInt returns 0 when the key is absent, so the load would then ask for parent 0.
        val parentCommentId = requireArguments().getInt("parent_comment_id")
        // An index of -1 means no video is selected and skips the load entirely.
        if (videoViewModel.pendingIndex != -1) {
            childCommentViewModel.load(videoViewModel.pendingIndex, parentCommentId)
        }

        val nickname = requireArguments().getString("parent_comment_nickname")
        if (nickname != null) {
            requireBinding().commentView.binding.nickname.text = nickname
        }

        val content = requireArguments().getString("parent_comment_content")
        // The cast throws ClassCastException if the layout's content view is not this TextView
        // subclass.
        if (content != null) {
            (requireBinding().commentView.binding.content as TextView).text = content
        }

        val icon = requireArguments().getString("parent_comment_user_portrait")
        if (icon != null) {
            requireBinding().commentView.loadAvatar(icon)
        }

        // A missing time falls back to 0 and is still passed on, so setTimeAgo always runs.
        val time = requireArguments().getLong("parent_comment_time", 0L)
        requireBinding().commentView.setTimeAgo(time)
    }

    override fun L() {
        super.L()
        // Drop the bottom margin of the scene's view
        val sceneView = view!!
        // The cast fails for parents whose layout params carry no margins; setting the params back
        // makes the view relayout with the zero margin.
        val params = sceneView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        sceneView.layoutParams = params
    }

    override fun onInitView() {
        val binding = requireBinding()
        // Back clicks go through ClickDispatcher kind 10 with this fragment.
        binding.backButton.setOnClickListener(ClickDispatcher(10, this))
        // Bound to lifecycleScope, so the collection lasts for the fragment's lifecycle; onEach
        // waits for each send to finish before the flow takes the next click.
        requireBinding().sendButton.clicks()
            .onEach { onSendClick() }
            .launchIn(lifecycleScope)
    }

    override fun onInitData() {
        // Each collector runs in its own launchRepeating block, so they proceed independently of
        // one another.
        launchRepeating { observeVideoViewModel() }
        launchRepeating { observeCommentViewModel() }
        launchRepeating { observeChildCommentViewModel() }
        launchRepeating {
            // Kind 0 handles one-off events from the reply view model.
            childCommentViewModel.eventChannel.collect(CommentStateCollector(this@CommentReplyFragment, 0))
        }
        launchRepeating {
            commentAdapter.loadStateFlow.collect(CommentStateCollector(this@CommentReplyFragment, 2))
        }
    }

    /** The drawer's bottom margin follows the keyboard (CommentInsetCollector). */
    private suspend fun kotlinx.coroutines.CoroutineScope.observeVideoViewModel() = CommentInsetCollector(this@CommentReplyFragment).invoke(this)

    /** The reply count in the header text (CommentCountCollector). */
    private suspend fun kotlinx.coroutines.CoroutineScope.observeCommentViewModel() = CommentCountCollector(this@CommentReplyFragment).invoke(this)

    /** The replies sent here, shown above the paged ones (the header adapter, kind 1). */
    private suspend fun observeChildCommentViewModel() {
        // collect suspends for as long as the flow stays active, so this block does not return on
        // its own.
        childCommentViewModel.comments.collect(CommentStateCollector(this, 1))
    }

    /** The send button: SendCommentLambda checks the text and sends the reply. */
    private suspend fun onSendClick() = SendCommentLambda(this).invoke(Unit)

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): CommentReplyBinding {
        val view = inflater.inflate(R.layout.comment_reply, group, false)
        // id always holds the view being looked up, so when a lookup fails it names the missing
        // view in the exception below.
        var id = R.id.indicator
        // Every failed lookup leaves this block through return@run; only a complete set returns
        // the binding.
        run {
            val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.indicator) ?: return@run
            id = R.id.backButton
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton) ?: return@run
            id = R.id.replyCoordinator
            // replyCoordinator and replyContainer are only checked for presence and are not stored
            // in the binding.
            ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.replyCoordinator) ?: return@run
            id = R.id.inputLayout
            val inputLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.inputLayout) ?: return@run
            id = R.id.recyclerView2
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView2) ?: return@run
            id = R.id.headerText
            val headerText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.headerText) ?: return@run
            id = R.id.stateContainer
            val stateContainer = ViewBindings.findChildViewById<MultiStateContainer>(view, R.id.stateContainer) ?: return@run
            id = R.id.replyContainer
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.replyContainer) ?: return@run
            id = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider) ?: return@run
            id = R.id.contentEditText
            val contentEditText = ViewBindings.findChildViewById<EditText>(view, R.id.contentEditText) ?: return@run
            id = R.id.sendButton
            val sendButton = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.sendButton) ?: return@run
            id = R.id.commentView
            val commentView = ViewBindings.findChildViewById<CommentView>(view, R.id.commentView) ?: return@run
            id = R.id.titleText3
            val titleText = ViewBindings.findChildViewById<SingleLineTextView>(view, R.id.titleText3) ?: return@run
            // The root must be a ConstraintLayout, or the cast throws.
            return CommentReplyBinding(
                view as ConstraintLayout, indicator, backButton, inputLayout, recyclerView, headerText,
                stateContainer, divider, contentEditText, sendButton, commentView, titleText,
            )
        }
        // Example: if headerText is missing, id is still R.id.headerText here and the message
        // carries its resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onActivate() {
        launchOnce {
            // collectLatest cancels a still-running submitData as soon as newer data arrives, so
            // only the latest data is submitted.
            childCommentViewModel.loginStateA.collectLatest(commentAdapter::submitData)
        }
    }

    override fun onDeactivate() {
        val binding = requireBinding()
        // The root gets a TouchConsumeListener of kind 1.
        binding.root.setOnTouchListener(TouchConsumeListener(1))
        errorState.setOnRetryClick(FragmentActionLambda(this, 1))

        val listBinding = requireBinding()
        val dividerDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The divider colour is read once from Themes.current here; onStateChanged recolours the
        // separate divider view but not this decoration.
        dividerDecoration.setDrawable(ColorDrawable(Themes.current.dividerColor))
        val recyclerView = listBinding.recyclerView
        recyclerView.addItemDecoration(dividerDecoration)
        recyclerView.layoutManager = LinearLayoutManager(V(), RecyclerView.VERTICAL, false)
        // The adapter is set after the decoration and layout manager, so the first layout already
        // uses both.
        recyclerView.adapter = concatAdapter as ConcatAdapter
    }

    override fun onEventHandled(insets: Insets) {
        val binding = requireBinding()
        // The keyboard or bar inset plus 10 dp; for example, an inset of 600 px at density 2 gives
        // 620 px of bottom padding.
        val bottom = insets.bottom + V().dpToPx(10)
        val inputLayout = binding.inputLayout
        // Only the bottom padding changes; the other three sides are kept as they are.
        inputLayout.setPadding(inputLayout.paddingLeft, inputLayout.paddingTop, inputLayout.paddingRight, bottom)
    }

    override fun onStateChanged(theme: ColorTheme) {
        requireBinding().titleText.setTextColor(theme.textColor)
        requireBinding().backButton.imageTintList = ColorStateList.valueOf(theme.iconColor)
        // The back button gets a fresh ripple in the theme's ripple colour on each theme change.
        requireBinding().backButton.background = createRipple(theme.rippleColor, 6)

        val backgroundColor = theme.backgroundColor
        requireBinding().inputLayout.setBackgroundColor(backgroundColor)
        requireBinding().root.setBackgroundColor(backgroundColor)

        val primaryColor = theme.primaryColor
        // The progress indicator, send text and send ripple all share the primary colour.
        requireBinding().indicator.background = ColorDrawable(primaryColor)

        val dividerColor = theme.dividerColor
        requireBinding().divider.setBackgroundColor(dividerColor)

        requireBinding().sendButton.setTextColor(primaryColor)
        val sendButton = requireBinding().sendButton
        // The 4 dp radius is converted to pixels and truncated, e.g. 4 dp at density 2.75 gives 11
        // px.
        sendButton.background = rippleDrawable(primaryColor, 0, sendButton.dpToPxF(4).toInt())

        val binding = requireBinding()
        // A new rounded rectangle filled with the divider colour is made on each call, so the
        // input field tracks the theme.
        val inputBackground = GradientDrawable()
        inputBackground.gradientType = GradientDrawable.LINEAR_GRADIENT
        inputBackground.shape = GradientDrawable.RECTANGLE
        inputBackground.setColor(dividerColor)
        val contentEditText = binding.contentEditText
        // 10 dp in pixels, for example 30 px at density 3.
        inputBackground.cornerRadius = contentEditText.dpToPxF(10)
        contentEditText.background = inputBackground

        // The empty and error states are themed here too, so they match the rest of the drawer
        // when shown.
        emptyState.setTheme(theme)
        errorState.setTheme(theme)
    }
}
