// Stand-in for Algolia InstantSearch Android's HitsSearcher (minified a3.a_2 in the callers): holds the query; no search service is reachable here, so a search gives no response.
package a3

import com.algolia.search.client.ClientSearch
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query

class a_2(val client: ClientSearch, val indexName: IndexName) {
    val query = Query()
    val responseListeners = mutableListOf<(ResponseSearch) -> Unit>()

    fun setQuery(text: String?) {
        query.query = text
    }

    /** searchAsync */
    fun d() {}

    fun cancel() {}
}
