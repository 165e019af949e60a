package app.download.scene

import android.view.View

/**
 * A click listener that ignores the click, as UnitCallback ignores its argument; the index only
 * tells the shared instances apart. The local downloads' top bar gives it to its two hidden icons
 * (kept INVISIBLE so the edit icon keeps its place).
 */
class IndexedClickListener(val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
