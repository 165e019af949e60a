package top.calmetra.talnotia

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.di.AdInitCallback
import app.di.BaseSplashActivity
import com.superad.ad_lib.SuperAD

/**
 * The launcher: starts the ad SDK, and once it is ready shows the splash advert when the server
 * lists one (SplashAdCollector); then the main screen opens.
 */
class SplashActivity : BaseSplashActivity() {

    val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.start_splash)
        SuperAD.init(this, AD_APP_ID, AdInitCallback(this))
    }

    companion object {
        const val AD_APP_ID = "YOUR_SUPERAD_APP_ID"

        /** Opens the main screen and closes the splash, so back does not return to it. */
        @JvmStatic
        fun goToMain(activity: SplashActivity) {
            if (activity.isFinishing) return
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
