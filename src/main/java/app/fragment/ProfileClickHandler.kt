/*
 * Serves two profile buttons, chosen by kind. Kind 0 saves the input field's text with
 * ProfileSaveJob on the view model's scope with the IO dispatcher. Any other kind pushes
 * ProfileFragment2 onto the navigation scene.
 */
package app.fragment

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.fragment.collectors.ProfileSaveJob
import com.bytedance.scene.navigation.NavigationSceneGetter

class ProfileClickHandler(
    val owner: ProfileFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
                val value = owner.viewModel
                // The text is read on the calling thread before the launch, so the background job
                // gets a plain string and never touches the view.
                val text = owner.requireBinding().inputEdit.text.toString()
                value.viewModelScope.launch(Dispatchers.IO) { ProfileSaveJob(value, text).save() }
            }

            else -> {
                NavigationSceneGetter.requireNavigationScene(owner)
                    .e0(ProfileFragment2::class.java, null, null)
            }
        }
    }
}
