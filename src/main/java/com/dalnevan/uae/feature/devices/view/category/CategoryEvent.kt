/*
 * Defines the intents the category screen sends: picking a category, or picking none.
 */
package com.dalnevan.uae.feature.devices.view.category

import devicedto.DeviceCategory

import app.viewmodel.ViewIntent

sealed class CategoryEvent : ViewIntent {
    data class OnCategoryClicked(val category: DeviceCategory) : CategoryEvent()
    object OnCategoryNone : CategoryEvent()
}
