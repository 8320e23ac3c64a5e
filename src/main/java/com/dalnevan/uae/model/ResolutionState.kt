/*
 * Resolution status enum for Gson, mapping Resolved to id 1 and InProgress to id 2.
 */
package com.dalnevan.uae.model

enum class ResolutionState(var id: Int) {
    @com.google.gson.annotations.SerializedName("Resolved")
    Resolved(1),

    @com.google.gson.annotations.SerializedName("InProgress")
    InProgress(2)
}
