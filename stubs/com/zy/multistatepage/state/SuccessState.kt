// Replacement for MultiStatePage's success state (com.zy.multistatepage.state), which no registry
// serves: the state in which a MultiStateContainer shows its own content, so it has no view of its
// own.
package com.zy.multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

class SuccessState : MultiState() {

    override fun onCreateView(context: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        View(context)

    override fun onViewCreated(view: View) {}
}
