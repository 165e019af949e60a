// Stand-in for material's slide distance provider of a transition, named transition.TranslationProvider where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package transition

import android.view.View
import android.view.ViewGroup

interface TranslationProvider {
    /** How far view in group is moved at fraction of the transition. */
    fun getTranslation(group: ViewGroup, view: View, fraction: Float): Float
}
