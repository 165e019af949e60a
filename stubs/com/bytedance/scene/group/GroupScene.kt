// Stand-in for the bytedance "scene" library's GroupScene name: Kotlin callers name the group
// scene class GroupScene, which is b_2 here.
package com.bytedance.scene.group

typealias GroupScene = b_2
