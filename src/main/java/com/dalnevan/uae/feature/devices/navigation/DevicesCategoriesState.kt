/*
 * Holds the latest category-to-devices map in a process-wide StateFlow that navigation code writes
 * and collectors read.
 */
package com.dalnevan.uae.feature.devices.navigation

import devices.data.DeviceCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model2.DeviceInfo

/**
 * State holder for device categories. Set before navigating to DevicesCategoriesScreen.
 */
object DevicesCategoriesState {
    /**
     * Starts as an empty map, so collectors see no categories until setCategories is first called.
     */
    private val _categories = MutableStateFlow<Map<DeviceCategory, List<DeviceInfo>>>(emptyMap())
    val categories: StateFlow<Map<DeviceCategory, List<DeviceInfo>>> = _categories.asStateFlow()

    /**
     * Replaces the whole map at once; StateFlow skips emitting when the new map equals the current
     * one.
     */
    fun setCategories(categories: Map<DeviceCategory, List<DeviceInfo>>) {
        _categories.value = categories
    }

}
