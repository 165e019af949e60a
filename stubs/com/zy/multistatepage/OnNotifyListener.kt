// Replacement for MultiStatePage's notify callback (com.zy.multistatepage), which no registry
// serves: told the state that a container has just shown.
package com.zy.multistatepage

fun interface OnNotifyListener<T : MultiState> {
    fun onNotify(state: T)
}
