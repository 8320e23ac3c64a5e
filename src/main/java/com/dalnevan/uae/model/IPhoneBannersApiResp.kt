package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

/**
 * The banner URL is nullable, so callers must handle its absence.
 */
data class IPhoneBannersApiResp(
    @field:SerializedName("iphone_banner") val iPhoneBannerUrl: String?,
)

/** The name the banner APIs use for this response. */
typealias IPhoneBannerResponse = IPhoneBannersApiResp
