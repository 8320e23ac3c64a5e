// Stand-in for Algolia InstantSearch Android's search box view over an androidx SearchView (the
// library is not served here; the connect stand-ins in x2 accept any view).
package com.dalnevan.uae.view

import androidx.appcompat.widget.SearchView

class SearchBarController(val searchView: SearchView)
