/*
 * Renders the chip for one brand in a lazy list, marked selected when its name matches the current
 * filter; clicks go through BrandToggleAction.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model2.Brand

class BrandItemContent(
    private val brands: List<Brand>,
    private val filter: NewPhoneUiState,
    private val onBrandSelected: (String?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within brands, or this lookup throws.
        val brand = brands[index]
        BrandChip(
            brand = brand,
            isSelected = brand.name == filter.selectedBrandName,
            onClick = BrandToggleAction(brand, filter, onBrandSelected)
        )
    }
}
