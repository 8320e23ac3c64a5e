/*
 * Lists inventory states that Gson maps from the names "1" to "6", each equal to the constant's
 * id.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class InventoryStatus(var id: Int) {
    @SerializedName("1")
    AVAILABLE(1),
    @SerializedName("2")
    RESERVED(2),
    @SerializedName("3")
    ACTIVE(3),
    @SerializedName("4")
    HIDDEN(4),
    @SerializedName("5")
    DEACTIVATED(5),
    @SerializedName("6")
    OUT_OF_STOCK(6),

}
