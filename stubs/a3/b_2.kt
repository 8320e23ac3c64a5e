// Stand-in for Algolia InstantSearch Android's searcher factory (minified a3.b_2 in the callers).
package a3

import com.algolia.search.client.ClientSearch
import com.algolia.search.model.IndexName

object b_2 {
    fun b(client: ClientSearch, indexName: IndexName): a_2 = a_2(client, indexName)
}
