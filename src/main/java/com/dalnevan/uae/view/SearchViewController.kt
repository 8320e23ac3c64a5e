package com.dalnevan.uae.view

import androidx.appcompat.widget.SearchView
import search.SearchInput

class SearchViewController(private val searchView: SearchView): SearchInput {

    var queryListener: ((String) -> Unit)? = null
        private set
    private var changeListener: ((String) -> Unit)? = null

    init {
        // Typing forwards the text to the change listener, submitting to the query listener
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { changeListener?.invoke(it) }
                // Returning false lets SearchView run its default handling as well, such as
                // showing suggestions or hiding the keyboard on submit.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { queryListener?.invoke(it) }
                return false
            }
        })
    }

    override fun setQueryListener(listener: ((String) -> Unit)?) {
        queryListener = listener
    }

    override fun setChangeListener(listener: ((String) -> Unit)?) {
        changeListener = listener
    }

    override fun setQuery(query: String?, searchNow: Boolean) {
        // When searchNow is set, SearchView submits the new text through onQueryTextSubmit,
        // which reaches the query listener.
        searchView.setQuery(query, searchNow)
    }

}
