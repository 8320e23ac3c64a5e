package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcelable
import devices.model.DeviceSummary
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A device option (other than storage and colour) shown as a selectable item. */
@Serializable
@Parcelize
data class OptionItemImpl(
    override val id: String,
    override val title: String,
    override val subtitle: String? = null,
    override val iconUrl: String? = null,
    override val badgeText: String? = null,
    override val isNew: Boolean = false,
) : DeviceSummary, Parcelable
