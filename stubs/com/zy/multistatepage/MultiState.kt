// Replacement for MultiStatePage's page state (com.zy.multistatepage), which no registry serves,
// written from the app's states (top/calmetra/talnotia/widget/state/*): a state makes its view once
// for the container that shows it and is told when it is hidden or shown again.
package com.zy.multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState {

    /** Makes the state's view; the container adds it to itself. */
    abstract fun onCreateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View

    /** Called once, after [onCreateView]'s view has been added to the container. */
    abstract fun onViewCreated(view: View)

    /** Called with true when another state replaces this one, with false when it is shown again. */
    open fun onHiddenChanged(hidden: Boolean) {}
}
