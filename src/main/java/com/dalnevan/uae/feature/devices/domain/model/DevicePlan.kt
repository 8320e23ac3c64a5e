package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The plan a device is sold with: its id, name and extra details. */
@Serializable
@Parcelize
data class DevicePlan(
    val id: Int,
    val name: String,
    val extraDetails: com.dalnevan.uae.model.PlanExtraDetails? = null,
) : Parcelable
