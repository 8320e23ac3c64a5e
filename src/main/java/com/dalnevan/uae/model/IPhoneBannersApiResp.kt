package com.dalnevan.uae.model

import o9.c_2

/**
 * The banner URL is nullable, so callers must handle its absence.
 */
data class IPhoneBannersApiResp(
    @field:c_2("iphone_banner") val iPhoneBannerUrl: String?,
)
