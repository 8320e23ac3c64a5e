package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The banner URL is nullable, so callers must handle its absence.
 */
data class IPhoneBannersApiResp(
    @field:c_2("iphone_banner") val iPhoneBannerUrl: String?,
)

/** The name the banner APIs use for this response. */
typealias IPhoneBannerResponse = IPhoneBannersApiResp
