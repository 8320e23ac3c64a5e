package com.dalnevan.uae.ui.home.welteza.activation

import com.dalnevan.uae.model.Country

/**
 * Content-type lookup for the country list items: reads the item at the
 * given index and yields no content type.
 */
class CountryItemKeyLookup(private val countries: List<Country>) : (Int) -> Any? {
    /**
     * Always returns null, so every item shares one content type.
     */
    override fun invoke(index: Int): Any? {
        countries[index]
        return null
    }
}
