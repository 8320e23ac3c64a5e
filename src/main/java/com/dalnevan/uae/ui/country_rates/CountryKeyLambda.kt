package com.dalnevan.uae.ui.country_rates

/** Content type of a lazy list item: the item is looked up, but no specific type is used. */
class CountryKeyLambda constructor(private val countries: List<Any?>) : (Int) -> Any? {
    /**
     * An out-of-range index throws; otherwise null, so all items share one type.
     */
    override fun invoke(index: Int): Any? {
        countries[index]
        return null
    }
}
