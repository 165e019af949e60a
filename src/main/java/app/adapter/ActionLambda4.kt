/*
 * Does nothing when called with an advert request type, two strings and a view.
 */
package app.adapter

import android.view.View
import app.model2.AdvertReqType

object ActionLambda4 : (AdvertReqType, String, String, View) -> Unit {
    override fun invoke(item: AdvertReqType, position: String, id: String, view: View) {
    }
}
