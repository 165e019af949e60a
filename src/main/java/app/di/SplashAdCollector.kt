/*
 * Acts on each Boolean the splash state emits: true shows a splash ad in the splash container, and
 * false waits three seconds and then opens the main screen.
 */
package app.di

import android.widget.FrameLayout
import com.superad.ad_lib.SuperSplashAD
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import top.calmetra.talnotia.R
import top.calmetra.talnotia.SplashActivity

class SplashAdCollector(private val activity: SplashActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        showAd(value)
    }

    suspend fun showAd(isAdSuccess: Boolean) {
        if (isAdSuccess) {
            val container = activity.findViewById<FrameLayout>(R.id.splash_container)
            SuperSplashAD(
                activity.applicationContext,
                container,
                1697532315684835330L,
                SplashAdListener(activity, container)
            )
        } else {
            // The 3000 ms pause keeps the splash visible before leaving, and it is cancelled
            // together with the collecting coroutine.
            delay(3000)
            SplashActivity.goToMain(activity)
        }
    }

}
