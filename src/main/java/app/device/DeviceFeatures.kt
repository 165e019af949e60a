package app.device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.paging.PagingData
import androidx.paging.cachedIn
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.viewbinding.ViewBindings
import app.download2.RequestRunner
import com.bytedance.scene.h_2
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.bytedance.scene.navigation.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * View lookups and device actions the screens share: finding a bound view inside a layout,
 * opening links and the dialler, keeping a paged list alive in a scope, finding the scene of a
 * view and its navigation scene, and opening a video, a web page or a text page.
 */
object DeviceFeatures {

    /** The player screen, started by name. */
    private const val PLAYER_ACTIVITY = "top.calmetra.talnotia.player.PlayerActivity"

    /** The pages pushed by adverts, named so that this helper does not hold them in the build. */
    private const val WEB_PAGE = "app.fragment.WebViewFragment"
    private const val TEXT_PAGE = "app.fragment.TextDetailFragment"

    /** The view with id inside root (root included), or null. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun findOptionalView(root: View, id: Int): View? = findChildViewById(root, id)

    @JvmStatic
    fun findViewOrNull(root: View, id: Int): View? = findChildViewById(root, id)

    @JvmStatic
    fun findView(root: View, id: Int): View? = findChildViewById(root, id)

    @JvmStatic
    fun findViewById(root: View, id: Int): View? = findChildViewById(root, id)

    /** Throws IllegalStateException off the main thread. */
    @JvmStatic
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }

    /** A paged list flow shared in scope, so collecting it again does not load it again. */
    @JvmStatic
    fun <T : Any> cache(flow: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = flow.cachedIn(scope)

    /** Opens url outside the app (the title is not shown there). */
    @JvmStatic
    fun openUrl(view: View, title: String?, url: String?) = RequestRunner.openUrl(view.context, url)

    /** Opens the dialler with number filled in. */
    @JvmStatic
    fun openTel(view: View, title: String?, number: String?) = openTel(view.context, number)

    @JvmStatic
    fun openTel(context: Context, number: String?) {
        if (number.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** The scene whose view holds view: a scene view's context answers the "scene" service. */
    @JvmStatic
    fun findScene(view: View): h_2 = view.context.getSystemService("scene") as h_2

    @JvmStatic
    fun findHost(view: View): h_2 = findScene(view)

    /** The navigation scene holding scene, or null. */
    @JvmStatic
    fun findNavigationScene(scene: h_2): e_2? = scene.getNavigationScene()

    /** The navigation scene holding scene; throws IllegalStateException when there is none. */
    @JvmStatic
    fun requireNavigationScene(scene: h_2): e_2 = NavigationSceneGetter.requireNavigationScene(scene)

    @JvmStatic
    fun getNavigator(scene: h_2): e_2 = requireNavigationScene(scene)

    @JvmStatic
    fun navigatorOf(scene: h_2): e_2 = requireNavigationScene(scene)

    @JvmStatic
    fun navigationOf(scene: h_2): e_2 = requireNavigationScene(scene)

    @JvmStatic
    fun getBackPressedDispatcher(scene: h_2): e_2 = requireNavigationScene(scene)

    /** The scene library works on the main thread only. */
    @JvmStatic
    fun checkState() = assertMainThread()

    /**
     * Opens the player for video vodId: starts PlayerActivity with extras video_id and video_name.
     * The cover drawable is not carried over.
     */
    @JvmStatic
    fun openVideo(vodId: Int, cover: Drawable?, view: View, name: String?) {
        val context = view.context
        val intent = Intent().setClassName(context, PLAYER_ACTIVITY)
            .putExtra("video_id", vodId)
            .putExtra("video_name", name ?: "")
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openVideoDetail(vodId: Int, cover: Drawable?, view: View, name: String?) = openVideo(vodId, cover, view, name)

    @JvmStatic
    fun openDetail(vodId: Int, cover: Drawable?, view: View, name: String?) = openVideo(vodId, cover, view, name)

    @JvmStatic
    fun bindTransition(vodId: Int, cover: Drawable?, view: View, name: String?) = openVideo(vodId, cover, view, name)

    /** An advert of kind video: its content is the video id. */
    @JvmStatic
    fun openById(vodId: Int, cover: Drawable?, view: View, name: String?) = openVideo(vodId, cover, view, name)

    @JvmStatic
    fun openAppAction(vodId: Int, cover: Drawable?, view: View, name: String?) = openVideo(vodId, cover, view, name)

    @JvmStatic
    fun showAdvert(vodId: Int, cover: Drawable?, view: View, name: String?) = openVideo(vodId, cover, view, name)

    /** Pushes the in-app web page with title and url onto the navigation of view's scene. */
    @JvmStatic
    fun openWebPage(view: View, title: String?, url: String?) =
        push(view, WEB_PAGE, Bundle().apply { putString("title", title); putString("url", url) })

    @JvmStatic
    fun openLinkAction(view: View, title: String?, url: String?) = openWebPage(view, title, url)

    /** Pushes the rich-text page with title and text onto the navigation of view's scene. */
    @JvmStatic
    fun openInApp(view: View, title: String?, text: String?) =
        push(view, TEXT_PAGE, Bundle().apply { putString("title", title); putString("text", text) })

    @JvmStatic
    fun openTargetAction(view: View, title: String?, text: String?) = openInApp(view, title, text)

    @Suppress("UNCHECKED_CAST")
    private fun push(view: View, sceneClass: String, arguments: Bundle) =
        getNavigator(findScene(view)).e0(Class.forName(sceneClass) as Class<out h_2>, arguments, null)
}
