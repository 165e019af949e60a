/*
 * Fills MeFragment's header with default content when no data is available, with kind choosing the
 * view. Kind 0 shows the app name, 1 shows the default profile subtitle, 2 resets the avatar to
 * ic_profile with ImageClickListener 0, and any other kind hides the list container.
 */
package app.fragment

import android.view.View
import androidx.core.content.ContextCompat
import top.calmetra.talnotia.R

class HomeTextBinder(
    private val fragment: MeFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.requireBinding().name.setText(
                    fragment.requireContext().getString(
                        R.string.app_name
                    )
                )
            }

            1 -> {
                fragment.requireBinding().subtitle.setText(
                    fragment.requireContext().getString(
                        R.string.app_home_profile_subtitle
                    )
                )
            }

            2 -> {
                // Uses 0 where HeaderValueBinder uses 1 for a loaded avatar, so the listener can
                // tell the default image from a loaded one.
                fragment.requireBinding().avatar.apply {
                    setOnClickListener(
                        ImageClickListener(this, 0)
                    )
                }.also {
                    it.setImageDrawable(
                        ContextCompat.getDrawable(it.context, R.drawable.ic_profile)
                    )
                }
            }

            else -> {
                fragment.requireBinding().listContainer.visibility = View.GONE
            }
        }
    }
}
