// Stand-in for the bytedance "scene" library's Scene name: Kotlin callers name the scene class
// Scene, which is h_2 here.
package com.bytedance.scene

typealias Scene = h_2
