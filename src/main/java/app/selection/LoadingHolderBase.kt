package app.selection

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row with a loading cover that the adapter shows while the row's data loads. */
abstract class LoadingHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun show()

    abstract fun hide()
}
