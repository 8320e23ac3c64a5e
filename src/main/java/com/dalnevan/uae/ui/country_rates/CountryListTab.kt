/*
 * Enumerates the five country list tabs; the updater records one as currentTab.
 */
package com.dalnevan.uae.ui.country_rates

enum class CountryListTab {
    ROAMING, INTERNATIONAL_PACK, ALL_COUNTRIES, ROAMING_PASS, OUTZONE
}
