/*
 * Defines the category view's only user intent: a click that carries the chosen DeviceCategory.
 */
package com.dalnevan.uae.feature.devices.view.category

import app.viewmodel.ViewIntent
import devices.data.DeviceCategory

sealed class CategoryViewIntent : ViewIntent {
    data class OnCategoryClicked(val category: DeviceCategory) : CategoryViewIntent()
}
