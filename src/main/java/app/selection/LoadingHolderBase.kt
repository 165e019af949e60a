package app.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row with a loading cover that the adapter shows while the row's data loads. */
abstract class LoadingHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun show()

    abstract fun hide()

    /** The selection check shows while the list is selecting (BackMode) and hides otherwise. */
    fun bindState(state: top.calmetra.talnotia.adapter.multiple.ViewState) {
        if (state == top.calmetra.talnotia.adapter.multiple.BackMode) show() else hide()
    }
}
