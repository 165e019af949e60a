/*
 * Collects the repository's splash-screen stream, passed through K5.H_2 with a
 * ViewModelProviderFactory, into an EventCollector, and suspends while it collects.
 */
package app.di

import app.model2.Screen
import app.talnotia.ui.EventCollector
import app.talnotia.ui.ViewModelProviderFactory
import top.calmetra.talnotia.SplashViewModel

suspend fun SplashViewModel.observeSplashState() {
    K5.H_2(repository.observe(Screen.Splash), ViewModelProviderFactory(3, this, null))
        .collect(EventCollector(5, this))
}
