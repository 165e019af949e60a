package app.search.controller

import android.view.View
import app.device.DeviceFeatures
import app.fragment.ActionConfig
import app.fragment.ActionRouter
import app.fragment.ActionTranslationProvider
import app.fragment.SearchFragment2

/**
 * The home search bar's way into the search entry: opens SearchFragment2 over the screen holding
 * the bar, its named views moving into place (the push animation of [ActionRouter]).
 */
class SearchController(elements: Map<String, ActionConfig>, others: ActionTranslationProvider) :
    ActionRouter(elements, others) {

    fun launch(view: View) {
        val options = J2.a_2()
        options.a = this
        DeviceFeatures.requireNavigationScene(DeviceFeatures.findScene(view)).e0(SearchFragment2::class.java, null, options)
    }
}
