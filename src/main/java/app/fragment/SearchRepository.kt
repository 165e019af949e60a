package app.fragment

import app.di.ConverterFactory
import app.fragment.collectors.SettingViewModelFactory
import app.lifecycle.ChildCommentComponent

/**
 * Getter of the Me page's account store factory: SettingViewModelFactory kind 1 builds
 * NavInfoStore (the stored nickname and avatar) over the user preferences.
 */
object SearchRepository : (ChildCommentComponent) -> SettingViewModelFactory {
    override fun invoke(component: ChildCommentComponent): SettingViewModelFactory =
        SettingViewModelFactory((component as ConverterFactory).preferenceStore(), 1)
}
