package app.fragment

import com.zy.multistatepage.OnNotifyListener
import app.image.blur.BlurTransformation
import app.model2.AdvertData
import coil.load
import com.zy.multistatepage.MultiStateContainer

/**
 * Callbacks of the home page: 0 shows the error state, 1 fills the banner,
 * any other type submits the content list.
 */
class ListCallback(
    private val homePage: HomePage,
    private val argType: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (argType) {
            0 -> {
                MultiStateContainer.c(homePage.requireBinding().stateContainer, homePage.errorState)
            }
            // Both non-error types pass on to the list overload, which checks argType again. An
            // item that is not a List throws ClassCastException.
            1 -> invoke(item as List<*>)
            else -> invoke(item as List<*>)
        }
    }

    fun invoke(list: List<*>) {
        when (argType) {
            1 -> {
                // Every item must be AdvertData, or the cast throws.
                val images = list.map { (it as AdvertData).content }
                homePage.items = images
                // An empty list still replaces the items but leaves the banner, backdrop and
                // state container as they were.
                if (images.isNotEmpty()) {
                    homePage.requireBinding().banner.setDatas(list)
                    val background = homePage.requireBinding().appBarBackground
                    // The first image, blurred, becomes the banner backdrop.
                    background.load(homePage.items[0]) {
                        transformations(BlurTransformation(homePage.requireContext(), 120))
                    }
                    homePage.requireBinding().stateContainer.a(
                        OnNotifyListener { }
                    )
                }
            }
            else -> {
                homePage.recommendAdapter.submitList(list)
            }
        }
    }
}
