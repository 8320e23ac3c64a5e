// Stand-in for Algolia InstantSearch Android's SearchBoxView (the search box view interface, under the
// package `search` the app's SearchViewController names): query and change listeners, and the text set.
package search

interface SearchInput {
    fun setQueryListener(listener: ((String) -> Unit)?)
    fun setChangeListener(listener: ((String) -> Unit)?)
    fun setQuery(query: String?, searchNow: Boolean)
}
