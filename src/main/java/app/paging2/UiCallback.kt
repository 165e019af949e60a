/*
 * Bundles several unrelated callbacks into one function object: kind picks the behavior, and first
 * and second hold the objects that behavior casts them to. The generic invoke routes by kind
 * either to its own branch or to the typed overloads invoke(Int), invoke(Throwable) and
 * applyHighlightStyle. Those overloads branch on kind again, so a kind must match in both places.
 * The behaviors cover cancelling work, forwarding a navigation value, restyling option rows,
 * tinting info options, showing download progress and adding request headers. If kind does not
 * match the held objects, the first cast throws a ClassCastException.
 */
package app.paging2

import android.os.CancellationSignal
import android.text.format.Formatter
import app.adapter.PanelAdapter
import app.binding.LocalDownloadBinding as DownloadBinding
import app.binding.ScheduleRowBinding
import app.binding.TableRowBinding
import app.binding.VideoInfoBinding
import app.download.scene.DownloadState
import app.download.scene.LocalDownloadScene
import app.download.scene.RunningState
import app.logging.FlowUtils
import app.model2.NavData
import app.paging.ColorTheme
import app.player.info.VideoInfoFragment
import app.player.panel.PlayerOptionsFragment
import app.player.panel.PlayerSettingsFragment
import app.video.ui.DisplayOptionsFragment
import app.video.ui.PlaybackSpeedFragment
import io.ktor.http.HeadersBuilder
import kotlinx.coroutines.Job as DownloadHandle
import kotlinx.coroutines.Job as RequestHandle
import text.withSuffix
import top.calmetra.talnotia.widget.SingleLineTextView

class UiCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    // Generic operator handler for various UI and logic callbacks
    override fun invoke(p1: Any?): Any? {
        // Every branch returns Unit; the return value only satisfies the (Any?) -> Any? signature.
        when (kind) {
            3 -> {
                // Resolves to the Throwable overload, which ignores the cause and only cancels
                // what first and second hold.
                invoke(p1 as Throwable)
                return Unit
            }
            8 -> {
                val value = p1 as String
                // The adapter's callback gets the navigation type first and the received string
                // second.
                val data = second as NavData
                ((first as PanelAdapter).callback as (Any?, Any?) -> Any?).invoke(data.type, value)
                return Unit
            }
            9 -> {
                // For kind 9 the Int overload takes its PlayerSettingsFragment branch; the number
                // is truncated to an Int first, so 2.7 becomes 2.
                invoke((p1 as Number).toInt())
                return Unit
            }
            10 -> {
                // Kind 10 takes the PlayerOptionsFragment branch of applyHighlightStyle.
                applyHighlightStyle((p1 as Number).toDouble())
                return Unit
            }
            11 -> {
                val isActive = p1 as Boolean
                // true picks the theme color and false the content color; that one color then goes
                // to the icon tint and the title text of both options.
                val color = if (isActive) {
                    (first as ColorTheme).themeColor
                } else {
                    (first as ColorTheme).contentColor
                }
                val fragment = second as VideoInfoFragment
                (fragment.binding() as VideoInfoBinding).primaryOption.setIconTint(color)
                ((fragment.binding() as VideoInfoBinding).primaryOption.binding.title as SingleLineTextView).setTextColor(color)
                (fragment.binding() as VideoInfoBinding).secondaryOption.setIconTint(color)
                ((fragment.binding() as VideoInfoBinding).secondaryOption.binding.title as SingleLineTextView).setTextColor(color)
                return Unit
            }
            12 -> {
                val state = p1 as DownloadState
                // Only a RunningState updates the views; any other state cancels the Job held in
                // second, with no cause.
                if (state is RunningState) {
                    val scene = first as LocalDownloadScene
                    val binding = scene.requireBinding() as DownloadBinding
                    // The progress value is passed to the bar unscaled.
                    val progress = state.progress
                    binding.progressBar.setProgress(progress)
                    // The speed is formatted as a file size with the scene's context, then given
                    // to withSuffix with "/s" before being set as the progress text.
                    val size = Formatter.formatFileSize(scene.requireContext(), state.speed)
                    val speedBinding = scene.requireBinding() as DownloadBinding
                    val speed = withSuffix(size, "/s")
                    speedBinding.progressText.setText(speed)
                } else {
                    (second as DownloadHandle).cancel(null)
                }
                return Unit
            }
            13 -> {
                // Kind 13 lands in the DisplayOptionsFragment branch of invoke(Int), because that
                // overload treats every kind other than 9 alike.
                invoke((p1 as Number).toInt())
                return Unit
            }
            14 -> {
                // Kind 14 takes the PlaybackSpeedFragment branch, since applyHighlightStyle
                // handles every kind except 10 that way.
                applyHighlightStyle((p1 as Number).toDouble())
                return Unit
            }
            else -> {
                // Every kind not listed above, 0 for example, lands here; first must be a nullable
                // String token and second a nullable Int user id.
                val builder = p1 as HeadersBuilder
                val authToken = first as String?
                val userId = second as Int?

                if (authToken != null) {
                    // Each header is added only when its value is non-null, so none, one or both
                    // may be appended.
                    builder.append("X-Cyc-Token", authToken)
                }
                if (userId != null) {
                    // The id is written in decimal, so 42 is appended as "42".
                    val idString = userId.toInt().toString()
                    builder.append("X-Cyc-UID", idString)
                }
                return Unit
            }
        }
    }

    // Highlights the option that matches the given value
    fun applyHighlightStyle(value: Double) {
        // Applies applyHighlightStyle to all seven columns first, then applyNormalStyle to the one
        // column matching value. After this, only the matched column differs from the rest.
        when (kind) {
            10 -> {
                val fragment = first as PlayerOptionsFragment
                val binding = fragment.requireBinding() as ScheduleRowBinding
                val context = second as ColorTheme

                PlayerOptionsFragment.applyHighlightStyle(fragment, binding.column1, context)
                PlayerOptionsFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column2, context)
                PlayerOptionsFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column3, context)
                PlayerOptionsFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column4, context)
                PlayerOptionsFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column5, context)
                PlayerOptionsFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column6, context)
                PlayerOptionsFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column7, context)
                // Matching uses exact Double equality: 1.25 selects column4, while 1.2 matches
                // nothing and returns with all seven columns restyled alike.
                val target = when (value) {
                    0.5 -> (fragment.requireBinding() as ScheduleRowBinding).column1
                    0.75 -> (fragment.requireBinding() as ScheduleRowBinding).column2
                    1.0 -> (fragment.requireBinding() as ScheduleRowBinding).column3
                    1.25 -> (fragment.requireBinding() as ScheduleRowBinding).column4
                    1.5 -> (fragment.requireBinding() as ScheduleRowBinding).column5
                    2.0 -> (fragment.requireBinding() as ScheduleRowBinding).column6
                    3.0 -> (fragment.requireBinding() as ScheduleRowBinding).column7
                    else -> return
                }
                PlayerOptionsFragment.applyNormalStyle(fragment, target, context)
            }
            else -> {
                // Same steps as kind 10, but through PlaybackSpeedFragment's static style helpers
                // and for any kind other than 10.
                val fragment = first as PlaybackSpeedFragment
                val binding = fragment.requireBinding() as ScheduleRowBinding
                val context = second as ColorTheme

                PlaybackSpeedFragment.applyHighlightStyle(fragment, binding.column1, context)
                PlaybackSpeedFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column2, context)
                PlaybackSpeedFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column3, context)
                PlaybackSpeedFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column4, context)
                PlaybackSpeedFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column5, context)
                PlaybackSpeedFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column6, context)
                PlaybackSpeedFragment.applyHighlightStyle(fragment, (fragment.requireBinding() as ScheduleRowBinding).column7, context)
                val target = when (value) {
                    0.5 -> (fragment.requireBinding() as ScheduleRowBinding).column1
                    0.75 -> (fragment.requireBinding() as ScheduleRowBinding).column2
                    1.0 -> (fragment.requireBinding() as ScheduleRowBinding).column3
                    1.25 -> (fragment.requireBinding() as ScheduleRowBinding).column4
                    1.5 -> (fragment.requireBinding() as ScheduleRowBinding).column5
                    2.0 -> (fragment.requireBinding() as ScheduleRowBinding).column6
                    3.0 -> (fragment.requireBinding() as ScheduleRowBinding).column7
                    else -> return
                }
                PlaybackSpeedFragment.applyNormalStyle(fragment, target, context)
            }
        }
    }

    fun invoke(p1: Int) {
        // Kind 9 restyles all five columns with applyHighlightStyle, then gives the selected one
        // applyNormalStyle; every other kind does the same with applySelectedStyle for the first
        // step.
        when (kind) {
            9 -> {
                val fragment = first as PlayerSettingsFragment
                val binding = fragment.requireBinding() as TableRowBinding
                val themeContext = second as ColorTheme

                fragment.applyHighlightStyle(binding.column3, themeContext)
                fragment.applyHighlightStyle((fragment.requireBinding() as TableRowBinding).column4, themeContext)
                fragment.applyHighlightStyle((fragment.requireBinding() as TableRowBinding).column2, themeContext)
                fragment.applyHighlightStyle((fragment.requireBinding() as TableRowBinding).column1, themeContext)
                fragment.applyHighlightStyle((fragment.requireBinding() as TableRowBinding).column5, themeContext)

                // The index maps to columns out of order: 0 to column2, 1 to column4, 2 to
                // column3, 3 to column1, 4 to column5. So 3 selects column1, and 5 or -1 returns
                // with no column singled out.
                val activeLevels = when (p1) {
                    0 -> (fragment.requireBinding() as TableRowBinding).column2
                    1 -> (fragment.requireBinding() as TableRowBinding).column4
                    2 -> (fragment.requireBinding() as TableRowBinding).column3
                    3 -> (fragment.requireBinding() as TableRowBinding).column1
                    4 -> (fragment.requireBinding() as TableRowBinding).column5
                    else -> return
                }
                fragment.applyNormalStyle(activeLevels, themeContext)
            }
            else -> {
                // Uses the same index-to-column mapping as kind 9, so both row layouts react to an
                // index in the same way.
                val fragment = first as DisplayOptionsFragment
                val binding = fragment.requireBinding() as TableRowBinding
                val colors = second as ColorTheme

                fragment.applySelectedStyle(binding.column3, colors)
                fragment.applySelectedStyle((fragment.requireBinding() as TableRowBinding).column4, colors)
                fragment.applySelectedStyle((fragment.requireBinding() as TableRowBinding).column2, colors)
                fragment.applySelectedStyle((fragment.requireBinding() as TableRowBinding).column1, colors)
                fragment.applySelectedStyle((fragment.requireBinding() as TableRowBinding).column5, colors)

                val optionViews = when (p1) {
                    0 -> (fragment.requireBinding() as TableRowBinding).column2
                    1 -> (fragment.requireBinding() as TableRowBinding).column4
                    2 -> (fragment.requireBinding() as TableRowBinding).column3
                    3 -> (fragment.requireBinding() as TableRowBinding).column1
                    4 -> (fragment.requireBinding() as TableRowBinding).column5
                    else -> return
                }

                fragment.applyNormalStyle(optionViews, colors)
            }
        }
    }

    fun invoke(cause: Throwable) {
        // Only kind 3 has an effect; for any other kind this overload returns without doing
        // anything.
        when (kind) {
            3 -> {
                // A null signal is skipped, but the Job in second is always cancelled, with no
                // cause.
                val cancellationSignal = first as CancellationSignal?
                cancellationSignal?.cancel()
                (second as RequestHandle).cancel(null)
            }
        }
    }
}
