/*
 * Lists ownership states that Gson reads from names such as "InProgress"; the id, 1 to 4, is
 * separate from the JSON name.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class OwnershipStatus(val id: Int) {
    @SerializedName("Owned")
    OWNED(1),
    @SerializedName("Available")
    Available(2),
    @SerializedName("NotAvailable")
    NOT_AVAILABLE(3),
    @SerializedName("InProgress")
    InProgress(4)
}
