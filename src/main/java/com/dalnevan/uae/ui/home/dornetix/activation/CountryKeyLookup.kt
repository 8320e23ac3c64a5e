package com.dalnevan.uae.ui.home.dornetix.activation

import com.dalnevan.uae.model.Country

/**
 * Provides the content type for each country item.
 *
 * No content type is set, so null is returned for every index.
 */
class CountryKeyLookup(
    private val list: List<Country>
) {
    operator fun invoke(index: Int): Any? {
        // Indexing throws for an out-of-range index, even though the result is always null.
        list[index]
        return null
    }
}
