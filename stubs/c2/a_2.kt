// Stand-in for Algolia InstantSearch Android's connectHitsView (minified c2.a_2 in the callers): each searcher response is mapped and shown.
package c2

import com.algolia.search.model.response.ResponseSearch
import hits.SearchHitsView

object a_2 {
    fun <T> b(searcher: com.algolia.instantsearch.searcher.hits.HitsSearcher, view: SearchHitsView<T>, requestResultMapper: (ResponseSearch) -> List<T>): com.algolia.instantsearch.core.connection.Connection =
        object : com.algolia.instantsearch.core.connection.Connection {
            private val listener: (ResponseSearch) -> Unit = { view.submitHits(requestResultMapper(it)) }
            override var isConnected = false

            override fun connect() {
                searcher.responseListeners += listener
                isConnected = true
            }

            override fun disconnect() {
                searcher.responseListeners -= listener
                isConnected = false
            }
        }
}
