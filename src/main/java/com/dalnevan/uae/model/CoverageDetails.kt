package com.dalnevan.uae.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Model class representing the coverage details
 * @property coverageType network coverage available
 * @property isCovered flag indicating whether the network is available for use
 */
@Parcelize
data class CoverageDetails(
    @field:c_2("coverage_type")
    val coverageType: String?,
    @field:c_2("is_covered")
    val isCovered: Boolean
) : Parcelable
