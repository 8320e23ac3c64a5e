package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The plan a device is sold with; price includes VAT, priceVATExc does not. */
@Serializable
@Parcelize
data class DevicePlan(
    val isChangeBase: Boolean,
    val name: String,
    val type: String,
    val unit: String,
    val extraDetails: com.dalnevan.uae.model.PlanExtraDetails,
    val id: Int,
    val price: Float,
    val priceFormatted: String,
    val priceVATExc: Float,
    val subscriptionID: Int,
    val validity: String,
) : Parcelable
