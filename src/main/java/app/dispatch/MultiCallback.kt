package app.dispatch

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import app.binding.MainBinding
import app.binding.SearchBinding
import app.codec.CodecScorer
import app.codec.CodecSupport
import app.codec.ResolveInfoWrapper
import app.core.SampleRateInfo
import app.core.SampleTimeConverter
import app.viewmodel.ViewModelScopes
import app.drm.DrmEventListener
import app.fragment.MainFragment
import app.fragment.SearchFragment
import app.input.CommitContentListener
import app.inputcontent.ContentHolder
import app.insets.ContentInfoBuilder
import app.insets.ContentReceivers
import app.insets.InsetsCallback
import app.insets.WindowInsetsState
import app.main.UpdateCutoutInsets
import app.main.UpdateGestureInsets
import app.main.UpdateNavigationBarInsets
import app.main.UpdateStatusBarInsets
import app.mediautil.Clamp
import app.mediautil.ListenerEvent
import app.mediautil.LogUtil
import app.mediautil.ValueConsumer
import app.playback.ParamHolder
import app.player.DeviceInfo
import app.player.FormatInfo
import app.player.Holder
import app.player.MetadataInfo
import app.player.ObjHolder
import app.util.PlayerListener
import app.player.TrackInfo
import app.scene.ResultCallback
import app.sink.ResultSink
import app.source.ItemHolder
import app.source.LoadResult
import app.text.ValueHolder
import app.video.FrameReleaseHelper
import java.util.regex.Pattern
import kotlin.jvm.internal.x_2
import okhttp3.Call
import okhttp3.EventListener
import top.calmetra.talnotia.MainActivity
import ui.TaggedHolder

/**
 * One callback object serves several interfaces: `index` picks the branch and `target` is cast to
 * whatever type that branch expects. A mismatched index/target pair fails with ClassCastException
 * only when the callback fires.
 */
class MultiCallback(
    @JvmField val index: Int,
    @JvmField val target: Any?,
) : ValueConsumer<Any?>, ListenerEvent<Any?>, CodecScorer<Any?>, SampleTimeConverter,
    CommitContentListener, EventListener.Factory, InsetsCallback, ResultCallback {

    // 1 when the codec handles the format's MIME type (or its alternative) and supports the format
    override fun score(o: Any?): Int {
        val t = target as FormatInfo
        val codecInfo = o as ResolveInfoWrapper
        val pattern: Pattern = CodecSupport.pattern
        val s2 = t.name
        val s = codecInfo.name
        if ((s != s2 && s != CodecSupport.build(t)) || !codecInfo.matches(
                t,
                false
            )
        ) {
            return 0
        }
        return 1
    }

    override fun accept(o: Any?) {
        // Index 10 passes a possibly null exception to the DRM listener. Every index other than 10
        // and 15 forwards the result to the ResultSink target.
        when (index) {
            10 -> {
                val e = target as Exception?
                (o as DrmEventListener).onDrmError(e)
            }
            15 -> {
                target as ItemHolder
                val a = o as LoadResult
                val value = a.value
                throw NullPointerException()
            }
            else -> (target as ResultSink).onResult(o as LoadResult?)
        }
    }

    override fun invoke(o: Any?) {
        // Indices 2 to 8 each map to one PlayerListener method. Any other index, including unknown
        // ones, reaches onVideoSizeChanged.
        when (index) {
            2 -> {
                val metadata = target as MetadataInfo?
                (o as PlayerListener).onMetadataChanged(metadata)
            }
            3 -> {
                val tracks = target as TrackInfo?
                (o as PlayerListener).onTracksChanged(tracks)
            }
            4 -> (o as PlayerListener).onCuesChanged(target as List<*>?)
            5 -> {
                // Metadata is read from the player when the event is dispatched, not captured when
                // this callback was built.
                val holder = target as ParamHolder
                (o as PlayerListener).onMetadataChanged(holder.player.mediaMetadata)
            }
            6 -> (o as PlayerListener).onPlaybackParametersChanged(target as ObjHolder?)
            7 -> (o as PlayerListener).onCueGroupChanged(target as ValueHolder?)
            8 -> (o as PlayerListener).onDeviceInfoChanged(target as DeviceInfo?)
            else -> (o as PlayerListener).onVideoSizeChanged(target as Holder?)
        }
    }

    public override fun onApplyWindowInsets(
        v: View,
        r0: WindowInsetsState
    ): WindowInsetsState {
        // Insets are read from r0.impl, and r0 itself is returned unchanged in both branches.
        val a = r0.impl
        when (index) {
            21 -> {
                val activity = target as MainActivity
                val viewModel = activity.viewModel
                val navigationBars = a.getInsets(2)
                x_2.B(
                    ViewModelScopes.scopeOf(viewModel), null, 0,
                    UpdateNavigationBarInsets(viewModel, navigationBars, null), 3
                )
                val viewModel1 = activity.viewModel
                val statusBars = a.getInsets(1)
                x_2.B(
                    ViewModelScopes.scopeOf(viewModel1), null, 0,
                    UpdateStatusBarInsets(viewModel1, statusBars, null), 3
                )
                // Without a display cutout no cutout update is sent, so the view model keeps its
                // previous cutout value.
                if (a.displayCutout != null) {
                    val viewModel2 = activity.viewModel
                    val cutout = a.getInsets(128)
                    x_2.B(
                        ViewModelScopes.scopeOf(viewModel2), null, 0,
                        UpdateCutoutInsets(viewModel2, cutout, null), 3
                    )
                }
                val viewModel3 = activity.viewModel
                val gestures = a.getInsets(32)
                x_2.B(
                    ViewModelScopes.scopeOf(viewModel3), null, 0,
                    UpdateGestureInsets(viewModel3, gestures, null), 3
                )
                return r0
            }
        }
        // Every index other than 21 treats the target as a MainFragment.
        val it = target as MainFragment
        val c = a.getInsets(2)
        // A zero bottom inset leaves the current margin in place rather than resetting it to 0.
        if (c.bottom != 0) {
            val bottomBar = (it.requireBinding() as MainBinding).bottomBar
            val marginLayoutParams = bottomBar.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = c.bottom
            // The params are assigned back so the changed margin is applied to the view.
            bottomBar.layoutParams = marginLayoutParams
        }
        return r0
    }

    /**
     * The call is ignored, so every call gets the same listener instance.
     */
    public override fun create(call: Call): EventListener {
        val listener = target as EventListener
        return listener
    }

    override fun onResult(o: Any?) {
        val it = target as SearchFragment
        // A null result leaves the search bar text unchanged.
        if (o != null) {
            val textView = (it.requireViewBinding() as SearchBinding).searchBar.root
            textView.text = o.toString()
        }
    }

    public override fun commitContent(
        contentInfo: TaggedHolder,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        val view = target as View
        val sdk = Build.VERSION.SDK_INT
        var extras = bundle
        // With flag bit 1 set on API 25+, permission is requested first. If that throws, the
        // failure is logged and false is returned without inserting anything.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                (contentInfo.value as ContentHolder).requestPermission()
            } catch (exception: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    exception
                )
                return false
            }
            val f = (contentInfo.value as ContentHolder).get() as Parcelable?
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", f)
        }
        val clipData = ClipData(
            (contentInfo.value as ContentHolder).description,
            ClipData.Item((contentInfo.value as ContentHolder).contentUri)
        )
        val u1 = TaggedHolder(clipData, 2)
        val uri: Uri? = (contentInfo.value as ContentHolder).linkUri
        (u1.value as ContentInfoBuilder).setLinkUri(uri)
        (u1.value as ContentInfoBuilder).setExtras(extras)
        // Success is reported only when receiveContent returns null.
        return ContentReceivers.receiveContent(view, (u1.value as ContentInfoBuilder).build()) == null
    }

    fun updateRefreshRate(display: Display?) {
        val helper = target as FrameReleaseHelper
        val l: Long
        if (display != null) {
            // The period in ns is derived from the rate in Hz. At 60 Hz it is 1e9 / 60 =
            // 16,666,666 ns, and the offset is 80% of that, 13,333,332 ns.
            helper.refreshPeriodNs = (1.0E9 / display.refreshRate).toLong()
            l = helper.refreshPeriodNs * 80L / 100L
        } else {
            LogUtil.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, the offset and the period both get the same sentinel value.
            l = -9223372036854775807L
            helper.refreshPeriodNs = -9223372036854775807L
        }
        helper.releaseOffsetNs = l
    }

    public override fun adjustReleaseTime(l: Long): Long {
        val info = target as SampleRateInfo
        // Converts microseconds to a sample index and clamps it to 0..totalSamples - 1. For
        // example, 1,500,000 µs at 48,000 Hz gives 72,000.
        return Clamp.clamp(l * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

}
