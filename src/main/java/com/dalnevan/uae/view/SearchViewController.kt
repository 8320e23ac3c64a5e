package com.dalnevan.uae.view

import androidx.appcompat.widget.SearchView
import search.SearchInput

class SearchViewController(private val searchView: SearchView): SearchInput {

    var queryListener: ((String) -> Unit)? = null
        private set
    private var changeListener: ((String) -> Unit)? = null

    init {
        // Both typing and submitting forward the text to the query listener
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { queryListener?.invoke(it) }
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
        // searchNow is not used. Changing the text still reaches the query listener, because
        // SearchView reports the new text through onQueryTextChange.
        searchView.setQuery(query, false)
    }

}
