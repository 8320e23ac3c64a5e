/*
 * Pairs a category with its DeviceFeature list and option strings; serializable but not
 * parcelable.
 */
package com.dalnevan.uae.feature.devices.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DevicesOptionItem(
    val category: String,
    val features: List<DeviceFeature>,
    val options: List<String>,
)
