// Stand-in for Algolia InstantSearch Android's connectView for the search box.
package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.connection.Connection

fun SearchBoxConnector.connectView(view: Any): Connection = this
