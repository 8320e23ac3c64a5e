/*
 * Holds one device feature's title, description and icon, serializable and parcelable for passing
 * through Android Bundles.
 */
package com.dalnevan.uae.feature.devices.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DeviceFeature(
    val description: String,
    val icon: String,
    val title: String,
) : Parcelable
