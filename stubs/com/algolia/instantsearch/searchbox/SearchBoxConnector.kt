// Stand-in for Algolia InstantSearch Android's SearchBoxConnector.
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.Connection
import com.algolia.instantsearch.searcher.hits.HitsSearcher

class SearchBoxConnector(val searcher: HitsSearcher) : Connection {
    override var isConnected = false

    /**
     * Only the flag is set here; the library's connector also ties search box text changes to new
     * searches.
     */
    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
