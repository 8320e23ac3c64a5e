// Stand-in for Algolia InstantSearch Android's SearchBoxConnector (minified x2.b_2 in the callers).
package x2

class b_2(val searcher: com.algolia.instantsearch.searcher.hits.HitsSearcher) : com.algolia.instantsearch.core.connection.Connection {
    override var isConnected = false

    override fun connect() {
        isConnected = true
    }

    override fun disconnect() {
        isConnected = false
    }
}
