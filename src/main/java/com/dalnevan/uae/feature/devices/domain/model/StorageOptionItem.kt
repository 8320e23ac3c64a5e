/*
 * Describes one storage option for a device as a serializable, parcelable item. It exposes its own
 * fields through the DeviceSummary interface so that views written for summaries can show it.
 */
package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcelable

import devices.model.DeviceSummary

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StorageOptionItem(
    override val id: String,
    override val title: String,
    override val subtitle: String? = null,
    val subtitle2: String? = null,
    val isSoldOut: Boolean = false,
    val colorBoxCode: String? = null,
) : DeviceSummary, Parcelable {
    /**
     * The icon value is read from colorBoxCode, so a missing colour code gives a null icon.
     */
    override val iconUrl: String? get() = colorBoxCode

    /**
     * The badge text comes from subtitle2 and is null when subtitle2 is unset.
     */
    override val badgeText: String? get() = subtitle2

    override val isNew: Boolean get() = isSoldOut
}
