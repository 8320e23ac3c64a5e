/*
 * Gson maps "delayed" and "immediate" to these constants, and id holds the same string.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class ChangeTiming(var id: String) {
    @SerializedName("delayed")
    DELAYED("delayed"),
    @SerializedName("immediate")
    IMMEDIATE("immediate")
}
