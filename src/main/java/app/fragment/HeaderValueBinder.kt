/*
 * Routes a value delivered to a callback onto one of MeFragment's header views. The constructor's
 * kind decides how the untyped value is cast and which view receives it. Kind 0 writes a
 * UserInfoData name, 1 reveals the banner and loads an AdvertData image into it, 2 sets the
 * subtitle text, 3 loads an avatar image, and any other kind treats the value as a list for the
 * fragment's adapter. Every branch reads views through requireBinding, so calls must happen while
 * the fragment's view binding exists.
 */
package app.fragment

import android.view.View
import app.model2.AdvertData
import app.model2.UserInfoData
import coil.Coil
import coil.request.ImageRequest
import top.calmetra.talnotia.R

class HeaderValueBinder(
    private val fragment: MeFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Loads the icon URL into the avatar with Coil, showing ic_profile until the request
        // finishes, then sets ImageClickListener with 1 on it. HomeTextBinder's reset path uses 0
        // for the same view.
        fun binder(icon: String) {
            fragment.requireBinding().avatar.also { widget ->
                val imageLoader = Coil.imageLoader(widget.context)
                val request = ImageRequest.Builder(widget.context)
                    .data(icon)
                    .target(widget)
                    .placeholder(R.drawable.ic_profile)
                    .build()
                imageLoader.enqueue(request)
            }.also {
                it.setOnClickListener(
                    ImageClickListener(it, 1)
                )
            }
        }

        when (kind) {
            0 -> {
                // Each branch casts without checking, so a kind paired with the wrong value type
                // throws ClassCastException.
                val item = value as UserInfoData
                fragment.requireBinding().name.text =
                    item.name
            }

            1 -> {
                val item = value as AdvertData
                // The banner is only ever made visible here. It is never hidden again by this
                // binder.
                if (fragment.requireBinding().banner.visibility == View.GONE) {
                    fragment.requireBinding().banner.visibility = View.VISIBLE
                }
                fragment.requireBinding().banner.also { widget ->
                    val imageLoader = Coil.imageLoader(widget.context)
                    val request = ImageRequest.Builder(widget.context)
                        .data(item.content)
                        .target(widget)
                        .build()
                    imageLoader.enqueue(request)
                }
            }

            2 -> {
                fragment.requireBinding().subtitle.text =
                    value as String
            }

            3 -> {
                binder(value as String)
            }

            else -> {
                // An empty list hides the whole container. A non-empty one shows it, submits the
                // list and scrolls back to the first row, so a new list never opens at the old
                // scroll position.
                val list = value as List<*>
                if (list.isEmpty()) {
                    fragment.requireBinding().listContainer.visibility = View.GONE
                } else {
                    fragment.requireBinding().listContainer.visibility =
                        View.VISIBLE
                    fragment.adapter.submitList(list)
                    fragment.requireBinding().recycler.scrollToPosition(0)
                }
            }
        }
    }
}
