package app.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.scene.group.b_2

/**
 * A group scene whose view is the content view its subclass makes.
 */
abstract class BaseScene : b_2() {
    abstract fun createContentView(inflater: LayoutInflater, group: ViewGroup): ViewGroup

    final override fun H(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        createContentView(inflater, container)
}
