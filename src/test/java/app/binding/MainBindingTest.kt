/*
 * Inflates the main layout with Robolectric under the app theme and checks the container id. It
 * then gives the navigation two items, each with a BottomItem view, and checks that selecting one
 * by its id reaches the callback and sets the index.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.ui.ItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.BottomItem

@RunWith(RobolectricTestRunner::class)
class MainBindingTest {
    @Test
    fun mainLayoutBindsNavigationThatSwitchesTabs() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Talnotia)
        val binding = MainBinding.inflate(LayoutInflater.from(context))
        // MainFragment looks the container up by this number.
        assertEquals(R.id.mainContainer, binding.container.id)

        val navigation = binding.navigation
        val items = listOf(
            ItemData(R.id.btnMe, R.string.text_me, R.drawable.sprite_paw_circle_rotate),
            ItemData(R.id.btnDiscover, R.string.text_discover, R.drawable.sprite_paw_circle_eye),
        )
        navigation.items = items
        items.forEach { navigation.addView(BottomItem(context)) }
        var selected: ItemData? = null
        // The callback only records the item, so the asserts below see what selectById passed to
        // it.
        navigation.onItemSelected = { selected = it }

        navigation.selectById(R.id.btnDiscover)

        // btnDiscover is the second of the two items, so the callback receives items[1] and
        // selectedIndex is 1.
        assertEquals(items[1], selected)
        assertEquals(1, navigation.selectedIndex)
    }
}
