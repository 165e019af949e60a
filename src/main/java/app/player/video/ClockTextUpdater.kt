/*
 * Acts as a no-argument function over one scene, with kind choosing the work when invoked; the
 * spacing branch converts 6 dp and 12 dp to pixels through the scene context on every call.
 */
package app.player.video

import app.paging.GridSpacingDecoration
import app.util.dpToPx
import top.calmetra.talnotia.scene.video.LocalPlayerScene

class ClockTextUpdater(
    private val scene: LocalPlayerScene,
    private val kind: Int,
) : () -> Any {

    // kind 0 refreshes the clock text; any other kind builds the list spacing
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val calendar = java.util.Calendar.getInstance()
                val binding = scene.requireBinding()
                val controls = binding.player.controls
                // HOUR_OF_DAY gives a 24-hour value and %02d pads it, so 9:05 pm reads 21:05.
                controls.binding.clockText.text = String.format(
                    "%02d:%02d",
                    calendar.get(java.util.Calendar.HOUR_OF_DAY),
                    calendar.get(java.util.Calendar.MINUTE)
                )
                return Unit
            }
            else -> return GridSpacingDecoration(
                dpToPx(scene.requireSceneContext(), 6),
                dpToPx(scene.requireSceneContext(), 12)
            )
        }
    }
}
