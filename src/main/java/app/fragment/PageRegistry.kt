/*
 * Each call builds new scene instances, one per bottom navigation item id, so every caller gets
 * fresh pages.
 */
package app.fragment

import com.bytedance.scene.Scene
import java.util.LinkedHashMap
import top.calmetra.talnotia.R

object PageRegistry : () -> LinkedHashMap<Int, Scene> {
    override fun invoke(): LinkedHashMap<Int, Scene> {
        // LinkedHashMap keeps the insertion order below when the map is iterated.
        val result = LinkedHashMap<Int, Scene>()
        result.put(R.id.homePage, HomePage())
        result.put(R.id.rankFragment, HomeFragment())
        result.put(R.id.myCourse, DiscoverFragment())
        result.put(R.id.subscription, MeFragment())
        return result
    }
}
