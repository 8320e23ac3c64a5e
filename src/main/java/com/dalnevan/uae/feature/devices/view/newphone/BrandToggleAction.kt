/*
 * Click handler for a brand chip that reports the next selection to onBrandSelected.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import app.model2.Brand

// Selecting the already selected brand clears the filter.
internal class BrandToggleAction(
    private val brand: Brand,
    private val filter: NewPhoneUiState,
    private val onBrandSelected: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Example: with "A" selected, tapping A sends null and tapping B sends "B".
        val newSelection = if (brand.name == filter.selectedBrandName) null else brand.name
        onBrandSelected(newSelection)
    }
}
