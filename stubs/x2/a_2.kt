// Stand-in for Algolia InstantSearch Android's connectView for the search box (minified x2.a_2 in the callers).
package x2

object a_2 {
    fun b(connector: b_2, view: Any): com.algolia.instantsearch.core.connection.Connection = connector
}
