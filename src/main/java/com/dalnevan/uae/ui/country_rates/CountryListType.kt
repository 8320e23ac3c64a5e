package com.dalnevan.uae.ui.country_rates

/**
 * Passed to ObteRexDialog to choose which country list it shows.
 */
enum class CountryListType {
    ROAMING,
    INTERNATIONAL_PACK,
    ALL_COUNTRIES,
    ROAMING_PASS,
    OUTZONE
}
