package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

/** A mobile broadband line's router: its IMEI, the device's details and where it is installed. */
data class MobileBroadbandDetails(
    @SerializedName("IMEI") val imei: String = "",
    @SerializedName("DeviceDetails") val deviceDetails: PlanExtraDetails? = null,
    @SerializedName("Location") val location: Location? = null,
)
