package app.di

import android.widget.FrameLayout
import com.superad.ad_lib.listener.SuperSplashADListener
import top.calmetra.talnotia.SplashActivity

/** The splash advert's listener: when no advert can be shown, the main screen opens. */
class SplashAdListener(
    private val activity: SplashActivity,
    private val container: FrameLayout?
) : SuperSplashADListener {

    override fun onError(code: Int, message: String) {
        SplashActivity.goToMain(activity)
    }
}
