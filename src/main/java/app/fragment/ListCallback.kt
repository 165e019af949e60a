package app.fragment

import app.comment.CallbackAdapter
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
                MultiStateContainer.c(homePage.requirePageBinding().stateContainer, homePage.errorState)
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
                val images = list.map { (it as AdvertData).imageUrl }
                homePage.bannerImages = images
                // An empty list still replaces bannerImages but leaves the banner, backdrop and
                // state container as they were.
                if (images.isNotEmpty()) {
                    homePage.requirePageBinding().banner.setDatas(list)
                    val background = homePage.requirePageBinding().bannerBackground
                    // The first image, blurred, becomes the banner backdrop.
                    background.load(homePage.bannerImages[0]) {
                        transformations(BlurTransformation(homePage.requireContext(), 120))
                    }
                    homePage.requirePageBinding().stateContainer.a(
                        CallbackAdapter(9, PageStateActions.homeLoaded)
                    )
                }
            }
            else -> {
                homePage.contentAdapter.submitList(list)
            }
        }
    }
}
