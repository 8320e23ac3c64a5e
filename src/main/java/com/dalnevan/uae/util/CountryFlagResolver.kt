package com.dalnevan.uae.util

import android.content.Context
import com.dalnevan.uae.R

/**
 * Resolves the bundled country flag drawable for an ISO-3166 alpha-2 code.
 *
 * Uses the bundled `ic_uds_country_xx` drawable naming convention. Falls back to `country_nan` when no
 * drawable matches the code so callers can render a placeholder without crashing.
 */
object CountryFlagResolver {

    fun getFlagResource(context: Context, codeISO2: String): Int {
        var resId = R.drawable.country_nan
        try {
            val res = context.resources
            // Resource names are lowercase, so "AE" looks up ic_uds_country_ae.
            val countryName = "ic_uds_country_" + codeISO2.lowercase()
            // getIdentifier returns 0 when no drawable has that name. The placeholder is then
            // kept, and the same happens on any exception.
            val tempId = res.getIdentifier(countryName, "drawable", context.packageName)
            if (tempId != 0) resId = tempId
        } catch (e: Exception) {
        }
        return resId
    }
}
