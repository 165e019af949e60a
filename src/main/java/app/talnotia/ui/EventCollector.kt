/*
 * Routes values from many flows into UI and view-model updates through one FlowCollector whose
 * integer kind selects a branch in emit. emit handles some kinds inline, forwards kinds 1 and 3
 * into channels, and passes the rest to one of four helpers: showInterstitialAd, onMessage,
 * onListLoaded or postResult. Each helper switches on kind again and casts target to the matching
 * fragment, activity, view model or channel. The kind and target pair is fixed at construction, so
 * a mismatch between them fails with a ClassCastException at the first emission. Kinds that emit
 * does not list fall to onMessage, whose else branch expects a ProfileFragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.talnotia.ui

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ads.flipped.FlippedV1Impl
import app.binding.DetailInfoBinding
import app.binding.CategoryBinding
import app.comment.CallbackAdapter
import app.download2.RequestRunner
import app.fragment.CategoryFragment2
import app.fragment.EmptyConsumer
import app.fragment.HomePage
import app.fragment.MeFragment
import app.fragment.ProfileFragment
import app.fragment.collectors.CachedStateViewModel
import app.fragment.collectors.LoadingResult
import app.fragment.collectors.NavInfoStore
import app.fragment.collectors.Success
import androidx.core.text.HtmlCompat
import app.login.LoginFragment
import app.login.RegisterDialog
import app.network.model.AppConfig
import app.model2.NameValuePair
import app.model2.RankData
import app.model2.UserData
import app.model2.VideoInfoData
import app.model2.VideoType
import app.player.info.DetailFragment
import app.player.panel.PlayerOptionsFragment
import app.player.panel.PlayerSettingsFragment
import app.ui.TitleDate
import com.google.android.material.snackbar.Snackbar
import com.superad.ad_lib.SuperHalfUnifiedInterstitialAD
import com.zy.multistatepage.MultiStateContainer
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.R
import top.calmetra.talnotia.SplashViewModel
import top.calmetra.talnotia.fragment.viewmodel.AllViewModel
import top.calmetra.talnotia.fragment.viewmodel.CollectInfoViewModel
import top.calmetra.talnotia.fragment.viewmodel.CollectViewModel
import top.calmetra.talnotia.fragment.viewmodel.DiscoverViewModel
import top.calmetra.talnotia.fragment.viewmodel.HistoryViewModel
import top.calmetra.talnotia.fragment.viewmodel.NavInfoViewModel
import top.calmetra.talnotia.fragment.viewmodel.NewsViewModel
import top.calmetra.talnotia.fragment.viewmodel.RankViewModel
import top.calmetra.talnotia.fragment.viewmodel.SearchViewModel
import top.calmetra.talnotia.fragment.viewmodel.SettingViewModel
import top.calmetra.talnotia.fragment.viewmodel.WeeklyInfoViewModel
import top.calmetra.talnotia.player.scene.viewmodel.CommentViewModel

/** Collector shared by several flows; [kind] picks the handler and [target] is what it acts on. */
class EventCollector : FlowCollector<Any?> {
    /**
     * Read by emit and again by each helper; each helper's else branch covers whatever kinds emit
     * routes to it beyond the ones it names.
     */
    val kind: Int
    /**
     * Every branch casts this unchecked, so its runtime type must match kind.
     */
    val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 1 makes emit send each value to this channel, suspending while the channel cannot
     * accept it.
     */
    constructor(channel: kotlinx.coroutines.channels.SendChannel<Any?>) {
        kind = 1
        target = channel
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0, 2, 26 and 27 carry Unit values; the cast fails if such a flow emits
            // anything else.
            0 -> showInterstitialAd(value as Unit)
            1 -> (target as kotlinx.coroutines.channels.SendChannel<Any?>).send(value)
            2 -> showInterstitialAd(value as Unit)
            3 -> {
                // null values are replaced by the surrogate before being passed on
                var sentinel: Any? = value
                // The channel is typed Any and cannot carry null, so a receiver sees the marker
                // object in place of null.
                if (sentinel == null) sentinel = kotlinx.coroutines.flow.internal.NULL
                (target as kotlinx.coroutines.channels.ProducerScope<Any>).channel.send(sentinel as Any)
            }
            4 -> onMessage(value as String)
            5 -> onListLoaded(value as List<*>)
            6 -> onMessage(value as String)
            7 -> onMessage(value as String)
            8 -> onListLoaded(value as List<*>)
            // Kinds 9, 13, 14, 17 and 25 hand the value to postResult.
            9 -> postResult(value as r1.g1_2<*>?)
            10 -> onListLoaded(value as List<*>)
            11 -> {
                // Only the config's contact field is published as the discover state.
                val d = value as AppConfig
                (target as DiscoverViewModel)._state.value = Success(d.contact)
            }
            12 -> {
                val x = value as Boolean
                // Both outcomes share the same prefix, and x picks one of two suffixes before the
                // text goes to the target callback.
                val item = "清空" + (if (x) "成功" else "失败")
                (target as (String) -> Unit).invoke(item)
            }
            13 -> postResult(value as r1.g1_2<*>?)
            14 -> postResult(value as r1.g1_2<*>?)
            15 -> onListLoaded(value as List<*>)
            16 -> onListLoaded(value as List<*>)
            17 -> postResult(value as r1.g1_2<*>?)
            18 -> onListLoaded(value as List<*>)
            19 -> {
                val b: Boolean
                val d = value as UserData
                // Counts as signed in only when the token is non-empty and the id is not -1; for
                // example, token "abc" with id -1 yields false.
                b = d.token != "" && d.id != -1
                (target as SettingViewModel).mutableSettings.value = Success(b)
            }
            20 -> {
                val c = value as NameValuePair
                val store = target as NavInfoStore
                // Each field is judged separately, so name "A" with value "" publishes
                // Success("A") for the primary state and a fresh LoadingResult for the secondary
                // one.
                store.primaryMutable.value = if (c.name != "") Success(c.name) else LoadingResult()
                val b2 = c.value
                store.secondaryMutable.value = if (b2 != "") Success(b2) else LoadingResult()
            }
            21 -> onListLoaded(value as List<*>)
            22 -> {
                // currentBinder is cast to a one-argument callback; a Long emission is truncated
                // by toInt.
                val index = (value as Number).toInt()
                (((target as PlayerSettingsFragment).currentBinder) as (Int) -> Unit).invoke(index)
            }
            23 -> {
                // Any Number is widened to Double before the callback, so an Int 1 arrives as 1.0.
                val rate = (value as Number).toDouble()
                (((target as PlayerOptionsFragment).currentBinder) as (Double) -> Unit).invoke(rate)
            }
            24 -> {
                // Fills the detail panel from one VideoInfoData; every row whose text comes out
                // empty is hidden with GONE instead of showing a bare label.
                val g = value as VideoInfoData
                val fragment = target as DetailFragment
                val binding = fragment.binding as DetailInfoBinding
                binding.duration.setText(g.name)
                val year = g.year
                if (year.length > 0) {
                    binding.description.setText("日期：" + year)
                } else {
                    binding.description.setVisibility(View.GONE)
                }
                // Joins with '/' and no leading separator: ["a", "b"] becomes "a/b", and an empty
                // list becomes "".
                fun tagText(segments: List<String>): String {
                    return StringBuilder().apply {
                        for ((i, segment) in segments.withIndex()) {
                            if (i != 0) append('/')
                            append(segment)
                        }
                    }.toString()
                }
                // Drops the empty pieces that split yields for a blank string or doubled commas:
                // "a,,b".split(",") gives [a, "", b], which is reduced to [a, b].
                fun countPrefix(segments: List<String>): List<String> {
                    return segments.filter { it.length > 0 }
                }
                // Trace: ",x,y" splits to ["", x, y], filters to [x, y] and joins to "x/y"; an
                // empty tags string ends as "" and hides the row.
                val tags = tagText(countPrefix(g.tags.split(",")))
                if (tags.length > 0) {
                    binding.title.setText("标签：" + tags)
                } else {
                    binding.title.setVisibility(View.GONE)
                }
                val actors = tagText(countPrefix(g.director.split(",")))
                if (actors.length > 0) {
                    binding.actors.setText("导演：" + actors)
                } else {
                    binding.actors.setVisibility(View.GONE)
                }
                val region = tagText(countPrefix(g.writer.split(",")))
                if (region.length > 0) {
                    binding.region.setText("作者：" + region)
                } else {
                    binding.region.setVisibility(View.GONE)
                }
                val area = g.area
                if (area.length > 0) {
                    binding.subtitle.setText("地区：" + area)
                } else {
                    binding.subtitle.setVisibility(View.GONE)
                }
                val year2 = tagText(countPrefix(g.actor.split(",")))
                if (year2.length > 0) {
                    binding.year.setText("主演：" + year2)
                } else {
                    binding.year.setVisibility(View.GONE)
                }
                val genre = tagText(countPrefix(g.vodClass.split(",")))
                if (genre.length > 0) {
                    binding.genre.setText("类型：" + genre)
                } else {
                    binding.genre.setVisibility(View.GONE)
                }
                val content = g.content
                // Newlines become <br> before HTML parsing because the parser collapses plain
                // whitespace; an empty description falls back to a string resource.
                val rating: CharSequence = if (content.length > 0) HtmlCompat.fromHtml(content.replace("\n", "<br>"), 63) else fragment.getString(R.string.yt_watch_video_shorts_desc)
                binding.rating.setText(rating)
            }
            25 -> postResult(value as r1.g1_2<*>?)
            26 -> showInterstitialAd(value as Unit)
            27 -> showInterstitialAd(value as Unit)
            28 -> {
                val update = value as androidx.paging.CombinedLoadStates
                val fragment = target as CategoryFragment2
                val binding = fragment.binding as CategoryBinding
                val states: androidx.paging.LoadStates = update.source
                // The footer indicator shows while either end of the source is appending or
                // prepending, and hides only when neither is Loading.
                binding.indicator.setVisibility(if (states.append !is androidx.paging.LoadState.Loading && states.prepend !is androidx.paging.LoadState.Loading) View.GONE else View.VISIBLE)
                val state = update.refresh
                if (state is androidx.paging.LoadState.Error) {
                    // Error and NotLoading replace the grid with the error or empty page only when
                    // the adapter holds no items, so a failed or finished refresh keeps content
                    // already shown.
                    if (fragment.gridAdapter.getItemCount() != 0) return
                    val container = binding.stateContainer
                    MultiStateContainer.c(container, fragment.errorState)
                } else if (state == androidx.paging.LoadState.Loading) {
                    val container = (fragment.binding as CategoryBinding).stateContainer
                    val cb = CallbackAdapter(10, EmptyConsumer.instance)
                    container.a(cb)
                } else {
                    // LoadState has exactly these three subtypes, so this throw is reached only by
                    // a state outside Error, Loading and NotLoading.
                    if (state !is androidx.paging.LoadState.NotLoading) throw NoWhenBranchMatchedException()
                    if (fragment.gridAdapter.getItemCount() != 0) return
                    val container = binding.stateContainer
                    MultiStateContainer.c(container, fragment.emptyState)
                }
            }
            else -> onMessage(value as String)
        }
    }

    /**
     * Handles the Unit-valued kinds. Kind 0 reloads the owner, kind 2 relays the signal into a
     * channel, and kind 26 and the remaining kind 27 construct an interstitial ad object against
     * the host fragment's activity.
     */
    suspend fun showInterstitialAd(w: Unit) {
        when (kind) {
            0 -> {
                val q = target as CollectorOwner
                val state = q.store.currentState()
                // A trigger that arrives while the store is Idle does nothing; any other state
                // reloads the owner.
                if (state !is Idle) {
                    CollectorOwner.reload(q, true)
                }
            }
            2 -> (target as kotlinx.coroutines.channels.SendChannel<Unit>).send(w)
            26 -> {
                val ad = (target as HomePage).requireActivity()
                val id = 1697532466675585025L
                val impl = FlippedV1Impl()
                val obj = SuperHalfUnifiedInterstitialAD(ad, id, impl)
            }
            else -> {
                val ad = (target as MeFragment).requireActivity()
                val id = 1697532466675585025L
                val impl = FlippedV1Impl()
                val obj = SuperHalfUnifiedInterstitialAD(ad, id, impl)
            }
        }
    }

    /**
     * Delivers text for kinds 4, 6, 7 and any kind emit does not list. Fragments and dialogs
     * receive it through their own postMessage, while kind 4 builds a snackbar on the activity.
     */
    suspend fun onMessage(s: String) {
        when (kind) {
            6 -> (target as LoginFragment).postMessage(s)
            7 -> (target as RegisterDialog).postMessage(s)
            4 -> {
                val activity = target as android.app.Activity
                val coordinatorLayout: View? = activity.findViewById(R.id.coordinatorLayout)
                val rootView: View? = activity.findViewById(R.id.layoutRoot)
                // Lookup order is the coordinator layout, then the layout root, then the window's
                // decor view, so the walk below starts from a real view.
                var view: View? = coordinatorLayout ?: rootView ?: activity.window.decorView
                // walk up to a CoordinatorLayout or the content frame, remembering the last FrameLayout passed
                var parentView: ViewGroup? = null
                while (true) {
                    if (view is CoordinatorLayout) {
                        parentView = view
                        break
                    }
                    if (view is FrameLayout) {
                        if (view.getId() == android.R.id.content) {
                            parentView = view
                            break
                        }
                        // A plain FrameLayout is only a fallback: the loop keeps climbing and a
                        // higher FrameLayout overwrites it, so the topmost one wins when no
                        // CoordinatorLayout or content frame is found.
                        parentView = view
                    }
                    if (view != null) {
                        val p = view.parent
                        view = if (p is View) p else null
                    }
                    if (view == null) {
                        break
                    }
                }
                if (parentView == null) {
                    // Reached only when no view on the chain up to the root is a CoordinatorLayout
                    // or a FrameLayout.
                    throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                }
                // Snackbar.make finds the same parent and inflates the mtrl or design layout as
                // the theme allows; its manager queues it behind any snackbar shown now.
                val snackbar = Snackbar.make(parentView, s, 1000)
                snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
                // The existing margins are increased, not replaced: 20 dp on each side and 10 dp
                // at the bottom, converted to pixels; the cast assumes the parent supplies
                // MarginLayoutParams.
                val margin: Int = RequestRunner.dpToPx(activity, 20)
                val layout = snackbar.view
                val params = layout.getLayoutParams() as ViewGroup.MarginLayoutParams
                params.leftMargin += margin
                params.rightMargin += margin
                params.bottomMargin += RequestRunner.dpToPxFor(layout, 10)
                // The params are set back so the changed margins take effect before the snackbar
                // is shown.
                layout.setLayoutParams(params)
                snackbar.show()
            }
            else -> {
                val fragment = target as ProfileFragment
                fragment.postMessage(s)
            }
        }
    }

    /**
     * Publishes list results for kinds 5, 8, 10, 15, 16 and 18, and through the else branch for
     * kind 21.
     */
    suspend fun onListLoaded(list: List<*>) {
        when (kind) {
            // Becomes true as soon as any item arrived; an empty list yields false.
            5 -> (target as SplashViewModel).mutableState.value = !list.isEmpty()
            8 -> {
                val model = target as AllViewModel
                // start: index/nav answers the network NavInfo, whose extend holds comma lists.
                val items = list as List<app.network.model.NavInfo>
                // A row starts with 全部, the entry that filters nothing (the filter tags hand null for the first entry).
                fun values(s: String?) = s.orEmpty().split(",").filter { it.isNotEmpty() }.let { if (it.isEmpty()) it else listOf("全部") + it }
                // Each NavInfo yields four filter rows; for example, className "a,,b" becomes [全部,
                // a, b], while an empty or null field becomes an empty row with no leading entry.
                model._items.value = Success(items.map { val e = it.typeExtend; app.model2.NavExtend(values(e?.className), values(e?.area), values(e?.lang), values(e?.year)) })
                // Titles follow the same order as the filter rows, so index i in both lists refers
                // to the same nav entry.
                model._state.value = Success(items.map { TitleDate(it.typeName, it.typeId) })
            }
            10 -> {
                // A fixed first tab with id 0 precedes every fetched type, and the fetched titles
                // are appended after it.
                val data = RequestRunner.wrapMutable(arrayOf(TitleDate("全部", 0)))
                val suffix = (list as List<VideoType>).map { TitleDate(it.typeName, it.typeId) }
                data.addAll(suffix)
                (target as CollectViewModel)._state.value = Success(data)
            }
            15 -> (target as NewsViewModel)._state.value = Success(list)
            16 -> {
                val model = target as RankViewModel
                val items = list as List<RankData>
                model._state.value = Success(items.map { it.name })
                // Names and video lists come from the same RankData list, so their indices line
                // up.
                model._rankState.value = Success(items.map { it.videoList })
            }
            18 -> {
                // Builds the same tab list as kind 10 but publishes it through the search view
                // model's Loadable wrapper.
                val data = RequestRunner.wrapMutable(arrayOf(TitleDate("全部", 0)))
                val suffix = (list as List<VideoType>).map { TitleDate(it.typeName, it.typeId) }
                data.addAll(suffix)
                (target as SearchViewModel).mutableSuggestions.value = app.fragment.collectors.Loadable.Success(data)
            }
            else -> (target as WeeklyInfoViewModel)._state.value = Success(list)
        }
    }

    /**
     * Stores the result wrapper directly as view-model state for kinds 9, 13, 14 and 17, and
     * through the else branch for kind 25; the generic casts are unchecked, so a wrong element
     * type surfaces only where the state is read.
     */
    fun postResult(g: r1.g1_2<*>?) {
        when (kind) {
            9 -> (target as CollectInfoViewModel)._state.value = g as r1.g1_2<Any>
            13 -> (target as HistoryViewModel)._state.value = g as r1.g1_2<Any>
            14 -> (target as NavInfoViewModel)._state.value = g as r1.g1_2<Any>
            // Kind 17 assigns the value as it arrives, null included, with no cast.
            17 -> (target as CachedStateViewModel).state.value = g
            else -> (target as CommentViewModel).commentsState.value = g as r1.g1_2<app.model2.Comment>
        }
    }
}
