/*
 * Turns a tapped home item into navigation: given its action type, title, value and the tapped
 * view, it opens a detail page, a web page, a URL or an in-app category.
 */
package app.fragment

import android.view.View
import app.device.DeviceFeatures.openDetail
import app.device.DeviceFeatures.openInApp as openCategory
import app.device.DeviceFeatures.openWebPage as openLink
import app.download2.RequestRunner.openUrl
import app.model2.AdvertReqType
import top.calmetra.talnotia.fragment.viewmodel.HomeViewModel

class HomeActionHandler(
    val viewModel: HomeViewModel,
) : (AdvertReqType, String, String, View) -> Unit {
    // Dispatches on the position of the action type
    override fun invoke(
        type: AdvertReqType,
        title: String,
        value: String,
        view: View,
    ) {
        when (type.ordinal) {
            // value must be a decimal integer here, or toInt throws NumberFormatException;
            // reordering AdvertReqType's constants would change which branch each type takes.
            0 -> openDetail(value.toInt(), null, view, title)
            1 -> openLink(view, title, value)
            2 -> openUrl(view.context, value)
            3 -> openCategory(view, title, value)
            4 -> openLink(view, value, value)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
