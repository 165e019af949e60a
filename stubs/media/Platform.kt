// Stand-in for the media library's platform facts, named media.Platform where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package media

import android.os.Build

object Platform {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}
