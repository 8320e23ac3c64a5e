package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

/** A category of offers as the CMS lists them, with the offers it holds. */
data class OfferCategory(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("offers") val offers: List<OfferDetails>? = null,
)
