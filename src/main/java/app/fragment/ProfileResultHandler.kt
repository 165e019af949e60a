/*
 * Applies profile results to ProfileFragment's views, chosen by kind. Kind 0 takes a nullable URL
 * string, and any kind other than 0 or 1 takes a UserInfoData and uses its avatarUri. Both send a
 * Coil request that loads into the avatar image with the avatar placeholder. Kind 1 takes the
 * insets and sets the root view's bottom margin from them.
 */
package app.fragment

import top.calmetra.talnotia.R
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import androidx.core.graphics.Insets as ColorState
import app.model2.UserInfoData

class ProfileResultHandler(
    val owner: ProfileFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument may be null, and the request is enqueued either way.
                val url = p1 as String?
                val avatar = owner.requireBinding().avatarImage
                val loader = Coil.imageLoader(avatar.context)
                val builder = ImageRequest.Builder(avatar.context)
                builder.data(url)
                builder.target(avatar)
                builder.placeholder(R.drawable.ic_avatar_placeholder)
                // enqueue is asynchronous, so the image arrives in the avatar after this call
                // returns.
                loader.enqueue(builder.build())
            }

            1 -> {
                val insets = p1 as ColorState
                val view = owner.requireView()
                // This cast throws if the root's layout params are not MarginLayoutParams.
                val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is replaced, not added to; for example, a 48 px bottom inset gives a
                // 48 px margin whatever the margin was before.
                marginLayoutParams.bottomMargin = insets.bottom
                view.layoutParams = marginLayoutParams
            }

            else -> {
                // This cast throws ClassCastException for anything that is not a UserInfoData.
                val info = p1 as UserInfoData
                val binding = owner.requireBinding()
                val url = info.avatarUri
                val avatar = binding.avatarImage
                val loader = Coil.imageLoader(avatar.context)
                val builder = ImageRequest.Builder(avatar.context)
                builder.data(url)
                builder.target(avatar)
                builder.placeholder(R.drawable.ic_avatar_placeholder)
                loader.enqueue(builder.build())
            }
        }
    }
}
