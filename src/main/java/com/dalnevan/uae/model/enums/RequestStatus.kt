/*
 * Lists request states that Gson maps from the names "1" to "6"; each name matches the id, so JSON
 * "5" reads as EXPIRED.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class RequestStatus(val id: Int) {
    @SerializedName("1")
    AUTO_ACCEPTED(1),

    @SerializedName("2")
    PENDING(2),

    @SerializedName("3")
    ACCEPTED(3),

    @SerializedName("4")
    CANCELED(4),

    @SerializedName("5")
    EXPIRED(5),

    @SerializedName("6")
    EXTERNAL(6)
}
