/*
 * Holds a SIM's extended details as read from JSON: an optional scheduled action, its numbers, a
 * product and next renewal info, all nullable with null defaults.
 */
package com.dalnevan.uae.domain.models.sim

import android.os.Parcel
import android.os.Parcelable

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.ScheduledAction

import com.google.gson.annotations.SerializedName

/**
 * Parcelize writes the constructor properties to the parcel, so product, the one var, is saved
 * with whatever value it holds then.
 */
@kotlinx.parcelize.Parcelize
data class SIMExtendedDetails(
        @SerializedName("scheduled_actions")
        val scheduledAction: ScheduledAction? = null,
        @SerializedName("numbers")
        val numbers: java.util.ArrayList<NumberDetails>? = null,
        @SerializedName("product")
        var product: Product? = null,
        @SerializedName("next_renewal")
        val nextRenewalInfo: NextRenewalInfo? = null
) : Parcelable
