/*
 * Resolution states with numeric ids; Gson reads each from its annotated JSON name.
 */
package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

enum class ResolutionStatus (var id: Int) {
    @SerializedName("Resolved")
    Resolved(1),
    @SerializedName("InProgress")
    InProgress(2),
}
