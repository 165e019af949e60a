package i

/** The shrunk name of media3's ExoMediaDrm.OnEventListener. */
typealias u_2 = androidx.media3.exoplayer.drm.ExoMediaDrm.OnEventListener
