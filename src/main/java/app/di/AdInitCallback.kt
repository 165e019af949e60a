/*
 * Handles ad library startup for the splash screen: an error is logged and goes straight to main,
 * while success feeds the splash state to SplashAdCollector.
 */
package app.di

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.superad.ad_lib.listener.ADInitListener
import kotlinx.coroutines.launch
import top.calmetra.talnotia.SplashActivity

class AdInitCallback(private val activity: SplashActivity) : ADInitListener {

    override fun onError(code: Int, message: String) {
        Log.e("ad_init", message)
        SplashActivity.goToMain(activity)
    }

    override fun onSuccess() {
        Log.e("ad_init", "成功")
        // Tied to lifecycleScope, so collection ends when the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.viewModel.state.collect(SplashAdCollector(activity))
        }
    }

}
