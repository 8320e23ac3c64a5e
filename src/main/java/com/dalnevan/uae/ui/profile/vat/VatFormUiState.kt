/*
 * Immutable state for the company VAT form: field text, a disabled flag and city choices, with
 * validity derived from the required fields.
 */
package com.dalnevan.uae.ui.profile.vat

import com.dalnevan.uae.model.City

data class VatFormUiState(
    val companyName: String = "",
    val companyAddress: String = "",
    val companyAddress2: String = "",
    val city: String = "",
    val poBox: String = "",
    val taxRegistrationNumber: String = "",
    val isDisabled: Boolean = false,
    val cityOptions: List<City> = listOf()
) {
    /**
     * companyAddress2 and poBox are not checked, and whitespace-only values count as empty.
     */
    val isValid: Boolean
        get() = companyName.isNotBlank()
                && companyAddress.isNotBlank()
                && city.isNotBlank()
                && taxRegistrationNumber.isNotBlank()
}
