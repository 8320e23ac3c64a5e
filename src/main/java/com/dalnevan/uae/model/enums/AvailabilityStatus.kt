/*
 * The availability of an item, parsed by Gson from numeric strings, with a lookup by integer id.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class AvailabilityStatus(var id: Int) {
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
    ;

    companion object {
        /**
         * A null id, or any id outside 1 to 6, gives OUT_OF_STOCK. For example, fromId(7) and
         * fromId(null) both return OUT_OF_STOCK.
         */
        fun fromId(id: Int?): AvailabilityStatus {
            if (id == null) return OUT_OF_STOCK
            return AvailabilityStatus.entries.find { it.id == id } ?: OUT_OF_STOCK
        }
    }
}
