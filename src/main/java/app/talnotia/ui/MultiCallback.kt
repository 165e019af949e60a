/*
 * invoke casts its single argument to the type its kind expects. It then either acts inline or
 * hands off to a helper: describeElement, applyBottomInset, buildDescriptor, showUpdate, or the
 * Int or Throwable overloads of invoke. Each helper switches on kind again to choose its case.
 * Branches that return no value end with Unit.
 */
package app.talnotia.ui

import V.Q_2
import V.S_2
import android.view.View
import android.view.ViewGroup
import callbacks.UpdateResultCallback
import com.arialyy.aria.core.task.DownloadTask
import com.hjq.permissions.XXPermissions
import model.DownloadTask as DownloadItem
import java.io.IOException
import kotlin.jvm.internal.Lambda
import lists.PagedListLoadTask
import lists.PagedListViewModel
import models.UpdateInfo
import panels.BottomInsetPanel
import panels.BottomInsetSheet
import playback.NotificationPermissionCallback
import playback.PlayerFragment
import requests.FolderNameRequest
import app.fragment.CollectInfoFragment
import screens.FolderFragment
import screens.PagerFragment
import screens.UpdateCheckFragment
import screens.UpdateDialog
import screens.UpdateDialogClickListener
import sessions.SessionProvider
import top.calmetra.talnotia.player.CycVideoPlayer
import viewmodels.CollectInfoTask
import viewmodels.FolderNameTask
import viewmodels.UpdateDialogTask

/**
 * One callback class shared by several call sites: [kind] selects the behaviour
 * and [target] is the object the callback works on.
 */
class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Kind 16 returns target unchanged. Any kind outside 0 to 27 falls to the final branch, which
     * reads p1 as a number and, through the Int overload, moves the pager to that page.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 2, 3 and 10 pass p1 as a possibly null throwable to the Throwable overload.
            // Kind 10 lands in that overload's last branch.
            0 -> invoke(p1 as Throwable?)
            // Returns a Boolean: true only when p1's a field is the very same object as target,
            // compared by identity rather than equals.
            1 -> return (p1 as r1.a_2).a === target
            2 -> invoke(p1 as Throwable?)
            3 -> invoke(p1 as Throwable?)
            // For kind 4 the inner switch always takes its first branch and sets k on target. The
            // IOException is only cast.
            4 -> {
                p1 as IOException
                when (kind) {
                    4 -> (target as K1.h_2).k = true
                    else -> {
                        val emptyBytes = c6.c_2.a
                        (target as e6.l_2).m = true
                    }
                }
            }
            // When formatting one element of a collection, the collection itself prints as "(this
            // Collection)" instead of being formatted inside itself.
            5 -> return if (p1 === target) "(this Collection)" else p1.toString()
            6 -> {
                val projection = p1 as D5.r_2
                // A null first field yields "*". Otherwise the variance ordinal picks the prefix:
                // for example, ordinal 2 with text String gives "out String".
                val variance = projection.a ?: return "*"
                val type: D5.p_2? = projection.b
                // A KType is rendered through c(true); any other value uses toString, so a null
                // type gives "null".
                val text = (type as? kotlin.reflect.KType)?.c(true) ?: type.toString()
                return when (variance.ordinal) {
                    0 -> text
                    1 -> "in $text"
                    2 -> "out $text"
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
            }
            7 -> return (target as F5.f_2).g((p1 as Number).toInt())
            8 -> return F5.p_2.S2(target as CharSequence, p1 as C5.f_2)
            9 -> {
                val e1 = p1 as Throwable
                val transform = target as (Any?) -> Any?
                // Keep the transformed throwable only when it carries the original message.
                return runCatching {
                    val e3 = transform(e1) as Throwable
                    // For example, if the original message is "timeout" and the transformed one is
                    // also "timeout", the result is kept. A different message that also differs
                    // from e1.toString() gives null, and so does any exception thrown by the
                    // transform.
                    if (e1.message != e3.message && e3.message != e1.toString()) null else e3
                }.getOrNull()
            }
            10 -> invoke(p1 as Throwable?)
            11 -> buildDescriptor(p1 as U5.a_2)
            12 -> return describeElement((p1 as Number).toInt())
            13 -> buildDescriptor(p1 as U5.a_2)
            14 -> return describeElement((p1 as Number).toInt())
            15 -> buildDescriptor(p1 as U5.a_2)
            16 -> return target
            // Kind 17 reaches the inner else branch, so it sets m on target.
            17 -> {
                p1 as IOException
                when (kind) {
                    4 -> (target as K1.h_2).k = true
                    else -> {
                        val emptyBytes = c6.c_2.a
                        (target as e6.l_2).m = true
                    }
                }
            }
            18 -> applyBottomInset(p1 as F.c_2)
            19 -> applyBottomInset(p1 as F.c_2)
            // Returns a copy of the download item with status 2 and the file size taken from the
            // download task. The item passed in is not modified.
            20 -> {
                (target as DownloadTask).let { return (p1 as DownloadItem).copy(status = 2, fileSize = it.fileSize) }
            }
            21 -> {
                (target as CycVideoPlayer).savedPosition = (p1 as Number).toLong()
            }
            22 -> {
                val list = p1 as List<*>
                // An empty list leaves the view model untouched. A non-empty list is submitted to
                // pages first, and only then is a PagedListLoadTask handed to x_2.B.
                if (!list.isEmpty()) {
                    val viewModel = target as PagedListViewModel
                    viewModel.pages.submit(list)
                    kotlin.jvm.internal.x_2.B(D5.y_2.s0(viewModel), null, 0, PagedListLoadTask(viewModel, null), 3)
                }
            }
            23 -> {
                val fragment = target as PlayerFragment
                val episode = PlayerFragment.playerViewModel(fragment).episodeState.episode.value
                val playUrl = fragment.videoViewModel.value.playUrl
                // Nothing happens when there is no current episode or the play URL is empty.
                // Otherwise notification permission is requested, and onGranted, built from the
                // fragment, the episode and p1, is handed to the permission callback.
                if (episode != null && playUrl != "") {
                    val onGranted = H1.i_2(2, fragment, episode, p1)
                    XXPermissions.with(fragment.V())
                        .permission("android.permission.POST_NOTIFICATIONS")
                        .request(NotificationPermissionCallback(onGranted, fragment))
                }
            }
            24 -> invoke((p1 as Number).toInt())
            25 -> showUpdate(p1 as UpdateInfo)
            26 -> {
                val name = p1 as String
                val folderViewModel = (target as FolderFragment).folderViewModel.value
                val folderId = folderViewModel.folderId
                // With folderId -1 the name is dropped. Otherwise a FolderNameRequest built from
                // the current session, the name and the id is passed to x_2.B inside a
                // FolderNameTask.
                if (folderId != -1) {
                    val session = SessionProvider.current()
                    val request = FolderNameRequest(session, name, folderId)
                    kotlin.jvm.internal.x_2.B(
                        e2.b_2.v(folderViewModel),
                        H5.N_2.c,
                        0,
                        FolderNameTask(folderViewModel, request, null),
                        2
                    )
                }
            }
            27 -> showUpdate(p1 as UpdateInfo)
            else -> invoke((p1 as Number).toInt())
        }
        return Unit
    }

    /**
     * Builds "name: x" for one element index, where x is a() of that element's descriptor. Kind 12
     * reads the f and g arrays; every other kind reads e and i(index). An index outside the arrays
     * throws.
     */
    fun describeElement(index: Int): String {
        when (kind) {
            12 -> {
                val descriptor = target as U5.h_2
                return "${descriptor.f[index]}: ${descriptor.g[index].a()}"
            }
            else -> {
                val descriptor = target as W5.i0_2
                return "${descriptor.e[index]}: ${descriptor.i(index).a()}"
            }
        }
    }

    /**
     * Sets bottomView's bottom margin to insets.d and assigns layoutParams back so the view lays
     * itself out again. Kind 18 works on a BottomInsetPanel and other kinds on a BottomInsetSheet.
     * The view's layout params must be MarginLayoutParams, or the cast fails.
     */
    fun applyBottomInset(insets: F.c_2) {
        when (kind) {
            18 -> {
                val view = (target as BottomInsetPanel).bottomView
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = insets.d
                view.layoutParams = params
            }
            else -> {
                val view = (target as BottomInsetSheet).bottomView
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = insets.d
                view.layoutParams = params
            }
        }
    }

    /**
     * Kind 11 adds a "type" entry and a "value" entry whose name is
     * "kotlinx.serialization.Polymorphic<" plus d() of the serializer's class, then copies
     * serializer.b into builder.b. Kind 13 only copies d. Other kinds add "first", "second" and
     * "third" entries from a() of each of a, b and c.
     */
    fun buildDescriptor(builder: U5.a_2) {
        when (kind) {
            11 -> {
                U5.a_2.a(builder, "type", W5.u0_2.b)
                val serializer = target as T5.f_2
                U5.a_2.a(
                    builder,
                    "value",
                    kotlin.jvm.internal.x_2.l(
                        "kotlinx.serialization.Polymorphic<${(serializer.a as kotlin.reflect.KClass<*>).d()}>",
                        U5.l_2.a,
                        arrayOf<U5.g_2>(),
                        U5.k_2.a
                    )
                )
                builder.b = serializer.b
            }
            13 -> builder.b = (target as W5.B_2).d
            else -> {
                val descriptors = target as W5.w0_2
                U5.a_2.a(builder, "first", descriptors.a.a())
                U5.a_2.a(builder, "second", descriptors.b.a())
                U5.a_2.a(builder, "third", descriptors.c.a())
            }
        }
    }

    /**
     * Kind 25 opens UpdateDialog only when info.versionCode is above 631, so 632 opens it and 631
     * does not. Other kinds fill an already shown dialog with the title, the content and version
     * text such as "1.2 -> 1.3".
     */
    fun showUpdate(info: UpdateInfo) {
        when (kind) {
            25 -> {
                val fragment = target as UpdateCheckFragment
                if (631 < info.versionCode) {
                    val destination = J2.b_2(UpdateDialog::class.java)
                    val style = z2.f_2()
                    val options = J2.a_2()
                    options.d = destination
                    options.c = false
                    options.b = null
                    options.a = style
                    G0.f_2.w0(fragment).e0(UpdateDialog::class.java, null, options)
                }
            }
            else -> {
                val dialog = target as UpdateDialog
                dialog.requireBinding().titleText.text = info.title
                dialog.requireBinding().contentText.text = info.content
                val versionBinding = dialog.requireBinding()
                val context = dialog.V()
                val currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
                versionBinding.versionText.text = "$currentVersion -> ${info.versionName}"
                G0.f_2.w0(dialog).X(dialog, UpdateResultCallback(1, info))
                // A forced update hides the cancel button and gives the update button its own
                // listener. Otherwise the update, cancel and skip buttons each get a listener,
                // with cancel and skip distinguished by 0 and 1.
                if (info.forced) {
                    dialog.requireBinding().cancelButton.visibility = View.GONE
                    dialog.requireBinding().updateButton.setOnClickListener(q1.g_2(22, info))
                } else {
                    dialog.requireBinding().updateButton.setOnClickListener(com.youth.banner.adapter.a_2(9, info, dialog))
                    dialog.requireBinding().cancelButton.setOnClickListener(UpdateDialogClickListener(dialog, 0))
                    dialog.requireBinding().skipButton.setOnClickListener(UpdateDialogClickListener(dialog, 1))
                }
            }
        }
    }

    /**
     * Kind 24 passes i to a CollectInfoTask for the fragment's view model. Every other kind
     * scrolls the pager to page i with animation.
     */
    fun invoke(i: Int) {
        when (kind) {
            24 -> {
                val model = (target as CollectInfoFragment).collectInfoViewModel()
                kotlin.jvm.internal.x_2.B(e2.b_2.v(model), H5.N_2.c, 0, CollectInfoTask(model, i, null), 2)
            }
            else -> (target as PagerFragment).viewBinding().viewPager.setCurrentItem(i, true)
        }
    }

    /**
     * Kind 0 cancels job g if present, publishes e1 wrapped in S_2 only when e1 is not null, then
     * closes the object held in h. Kind 3 closes the send channel without a cause, which counts as
     * a normal close. Kind 2 calls d(null), and every other kind calls c().
     */
    fun invoke(e1: Throwable?) {
        when (kind) {
            0 -> {
                val store = target as Q_2
                val job = store.g
                job?.cancel(null)
                if (e1 != null) {
                    store.e.E(S_2(e1))
                }
                (store.h.value as X.i_2).close()
            }
            2 -> ((target as r1.p_2).b as K5.q0_2).d(null)
            3 -> (target as kotlinx.coroutines.channels.SendChannel<Any?>).close(null)
            else -> (target as Q5.i_2).c()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java call this as MultiCallback.launchAndClose(dialog). It hands an
         * UpdateDialogTask for the dialog's view model to x_2.B, then calls d0 on w0(dialog).
         */
        @JvmStatic
        fun launchAndClose(dialog: UpdateDialog) {
            val viewModel = dialog.updateViewModel.value
            kotlin.jvm.internal.x_2.B(e2.b_2.v(viewModel), H5.N_2.c, 0, UpdateDialogTask(viewModel, null), 2)
            G0.f_2.w0(dialog).d0()
        }
    }
}
