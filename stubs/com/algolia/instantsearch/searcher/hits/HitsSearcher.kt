// Stand-in for Algolia InstantSearch Android's HitsSearcher, built as its HitsSearcher(client, indexName) factory is called: holds the query; no search service is reachable here, so a search gives no response.
package com.algolia.instantsearch.searcher.hits

import com.algolia.search.client.ClientSearch
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query

class HitsSearcher(val client: ClientSearch, val indexName: IndexName) {
    val query = Query()
    val responseListeners = mutableListOf<(ResponseSearch) -> Unit>()

    fun setQuery(text: String?) {
        query.query = text
    }

    fun searchAsync() {}

    fun cancel() {}
}
