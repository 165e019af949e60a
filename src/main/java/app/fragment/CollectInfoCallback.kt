package app.fragment

import app.binding.CollectBinding
import app.ui.TitleDate as CollectInfo
import app.comment.CallbackAdapter as StateCallbackAdapter
import app.fragment.EmptyConsumer as ContainerCallbacks
import top.calmetra.talnotia.widget.SelectTitleLayout
import com.zy.multistatepage.MultiStateContainer

// kind 0: load error, 1: collect types loaded, otherwise: page index selected
internal class CollectInfoCallback(private val thisRef: CollectFragment, private val kind: Int) : (Any) -> Unit {
    /**
     * Each branch casts p1 to what its kind is fed. A mismatched value throws ClassCastException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val throwable = p1 as Throwable
                // A failed load shows the error state, whose retry loads the types again; the
                // throwable is not shown.
                MultiStateContainer.c((thisRef.binding as CollectBinding).container, thisRef.errorState)
            }
            1 -> {
                val list = p1 as List<*>
                if (list.isEmpty()) {
                    MultiStateContainer.c((thisRef.binding as CollectBinding).container, thisRef.emptyState)
                } else {
                    (thisRef.binding as CollectBinding).tabLayout.setData(list)
                    val pagerAdapter = thisRef.pagerAdapter.value
                    // The pager gets only the ids, in the same order as the tabs, so tab and page
                    // positions line up.
                    pagerAdapter.submitList(list.map { (it as CollectInfo).id })
                    (thisRef.binding as CollectBinding).container.a(
                        StateCallbackAdapter(7, ContainerCallbacks.collectCallback)
                    )
                }
            }
            else -> {
                // Any Number is accepted and truncated to Int before the animated page change.
                val index = (p1 as Number).toInt()
                (thisRef.binding as CollectBinding).pager.setCurrentItem(index, true)
            }
        }
    }
}

/** The type tabs' titles (TitleDate items), as the favourites screen hands them over. */
@Suppress("UNCHECKED_CAST")
private fun SelectTitleLayout.setData(list: List<*>) = setTitles(list as List<CollectInfo>)

/** The favourites screen's "content shows" listener: nothing more to do once the tabs are set. */
private val ContainerCallbacks.collectCallback: ContainerCallbacks get() = this
