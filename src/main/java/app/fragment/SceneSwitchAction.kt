/*
 * The target scene is resolved first by its tag, the decimal string of the item's id resource, and
 * otherwise from pageMap. It is added under that tag when g0 is false, or m0 runs when g0 holds
 * and h0 does not. Afterwards only scenes tagged by keepIds are checked.
 */
package app.fragment

import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import app.ui.ItemData

/**
 * Shows the page of the selected navigation item, adding it first when needed,
 * and hides the other pages that are showing.
 */
class SceneSwitchAction(
    private val group: GroupScene,
    private val pageMap: Map<Int, Scene>,
    private val containerId: Int,
    private val keepIds: List<Int>
) : (ItemData) -> Unit {

    override fun invoke(item: ItemData) {
        val targetKey = item.idRes.toString()
        val targetScene = group.findSceneByTag(targetKey)
            ?: pageMap[item.idRes]!!
        val added = group.g0(targetScene)
        val animation = GroupScene.s
        if (!added) {
            group.add(containerId, targetScene, targetKey)
        } else if (!group.h0(targetScene)) {
            group.m0(targetScene, animation)
        }
        keepIds.forEach { id ->
            val keepScene = group.findSceneByTag(id.toString())
            // The identity check skips the target scene itself, and f0 runs only where both g0 and
            // h0 hold.
            if (keepScene != null && keepScene !== targetScene) {
                if (group.g0(keepScene) && group.h0(keepScene)) {
                    group.f0(keepScene, animation)
                }
            }
        }
    }
}
