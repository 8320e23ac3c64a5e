// Stand-in for Algolia InstantSearch Android's connectHitsView: each searcher response is mapped and shown.
package com.algolia.instantsearch.core.hits

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.search.model.response.ResponseSearch
import hits.SearchHitsView

/**
 * Algolia's connectHitsView fills the list from the searcher's current response when it connects,
 * but this stub shows nothing until the next response.
 */
fun <T> HitsSearcher.connectHitsView(adapter: SearchHitsView<T>, presenter: (ResponseSearch) -> List<T>): Connection =
    object : Connection {
        private val listener: (ResponseSearch) -> Unit = { adapter.submitHits(presenter(it)) }
        override var isConnected = false

        override fun connect() {
            responseListeners += listener
            isConnected = true
        }

        override fun disconnect() {
            responseListeners -= listener
            isConnected = false
        }
    }
