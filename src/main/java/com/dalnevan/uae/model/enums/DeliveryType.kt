/*
 * Delivery timing, where each constant carries its lowercase wire id.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class DeliveryType(var id: String) {
    /**
     * Gson also reads the capitalized spelling.
     */
    @SerializedName(value = "delayed", alternate = ["Delayed"])
    DELAYED("delayed"),

    @SerializedName(value = "immediate", alternate = ["Immediate"])
    IMMEDIATE("immediate"),
}
