/*
 * Builds picture-in-picture parameters for one of two player scenes, chosen by kind. Kind 0 treats
 * the owner as a PlayerScene, and any other value treats it as a LocalPlayerScene. Both branches
 * take the aspect ratio from the scene's width and height values and the source hint from the
 * player view's drawing rect, then add a close action on API 33 and above. The builder is returned
 * as Any, so callers must cast it, and below API 26 an IllegalStateException is thrown instead.
 */
package app.player.jobs

import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import app.binding.PlayerBinding
import app.scene.flow.BindingGroupScene
import top.calmetra.talnotia.R
import top.calmetra.talnotia.player.PlayerScene
import top.calmetra.talnotia.scene.video.LocalPlayerScene

class PipParamsBuilderProvider(
    private val owner: BindingGroupScene<*>,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val scene = owner
        val sdkInt = Build.VERSION.SDK_INT
        val builder: PictureInPictureParams.Builder
        // kind must agree with the owner's real type, or the casts below throw ClassCastException.
        return when (kind) {
            0 -> {
                if (sdkInt >= 26) {
                    val sourceRect = Rect()
                    val wide = scene as PlayerScene
                    // A 16 by 9 video gives Rational(16, 9).
                    val aspectRatio = Rational(wide.getAspectWidth(), wide.getAspectHeight())
                    val playerBinding = wide.requireBinding() as PlayerBinding
                    // getDrawingRect fills in the view's own scroll offset plus its width and
                    // height, not its position on screen.
                    playerBinding.playerView.getDrawingRect(sourceRect)
                    builder = PictureInPictureParams.Builder()
                        .setAspectRatio(aspectRatio)
                        .setSourceRectHint(sourceRect)
                    // setCloseAction exists only from API 33, so older devices get the builder
                    // without a close action.
                    if (sdkInt >= 33) {
                        val closeAction = wide.createRemoteAction(R.drawable.ic_baseline_close_24, "取消", "clone", true)
                        builder.setCloseAction(closeAction)
                    }
                    builder
                } else {
                    // PictureInPictureParams.Builder exists only from API 26, so older devices
                    // fail here.
                    throw IllegalStateException("不支持的版本")
                }
            }
            else -> {
                if (sdkInt >= 26) {
                    val rect2 = Rect()
                    val wide2 = scene as LocalPlayerScene
                    val custom = android.util.Rational(
                        wide2.videoWidthRatio,
                        wide2.videoHeightRatio
                    )
                    // Same rect logic as kind 0, using the LocalPlayerScene player view.
                    wide2.getPlayerView().getDrawingRect(rect2)
                    builder = PictureInPictureParams.Builder().setAspectRatio(custom).setSourceRectHint(rect2)
                    if (sdkInt >= 33) {
                        val closeAction2 = wide2.buildRemoteAction(R.drawable.ic_baseline_close_24, "取消", "clone", true)
                        builder.setCloseAction(closeAction2)
                    }
                    builder
                } else {
                    throw IllegalStateException("不支持的版本")
                }
            }
        }
    }
}
