package app.scene.flow

import androidx.viewbinding.ViewBinding

/** The view binding a base scene holds. */
typealias SceneView = ViewBinding
