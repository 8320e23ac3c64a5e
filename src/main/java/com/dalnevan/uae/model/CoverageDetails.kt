package com.dalnevan.uae.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Model class representing the coverage details
 * @property coverageType network coverage available
 * @property isCovered flag indicating whether the network is available for use
 */
@Parcelize
data class CoverageDetails(
    @field:SerializedName("coverage_type")
    val coverageType: String?,
    @field:SerializedName("is_covered")
    val isCovered: Boolean
) : Parcelable
