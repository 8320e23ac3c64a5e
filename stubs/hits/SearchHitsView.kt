// Stand-in for Algolia InstantSearch Android's HitsView (renamed hits.SearchHitsView in the callers).
package hits

interface SearchHitsView<T> {
    fun submitHits(hits: List<T>)
}
