/*
 * Renders one category row for a lazy list: it looks up a category by its list index, then hands
 * that category and its devices to CategorySection.
 */
package com.dalnevan.uae.feature.devices.view.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model2.DeviceInfo
import devices.data.DeviceCategory

/**
 * Composable content for a single category's row in the lazy list.
 */
class CategoryItemsContent(
    private val categories: List<DeviceCategory>,
    private val devicesByCategory: Map<DeviceCategory, List<DeviceInfo>>,
    private val onClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must lie within categories, or the lookup throws IndexOutOfBoundsException.
        val category = this.categories[index]
        // A category with no entry in the map gets an empty device list, so rendering does not
        // fail.
        CategorySection(
            category = category,
            devices = devicesByCategory[category] ?: emptyList(),
            onClick = onClick,
        )
    }
}
