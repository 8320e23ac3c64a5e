// Stand-in for Algolia InstantSearch's autoScrollToStart (minified z1.a_2 in the callers): the list scrolls to the top when new hits arrive.
package z1

import androidx.recyclerview.widget.RecyclerView

object a_2 {
    fun a(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) recyclerView.scrollToPosition(0)
            }
        })
    }
}
