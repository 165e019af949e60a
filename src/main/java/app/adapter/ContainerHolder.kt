/*
 * Holds a RecyclerView row and exposes its root view as a FrameLayout container.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ContainerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    // 获取容器视图
    fun getContainer(): FrameLayout {
        // Throws ClassCastException unless the root is a FrameLayout.
        return itemView as FrameLayout
    }
}
