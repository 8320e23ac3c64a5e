package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

/**
 * Enum class representing different availability statuses.
 */
enum class AvailabilityStatus2(val id: Int) {
    /**
     * Status representing ownership.
     * @constructor
     */
    @SerializedName("Owned")
    OWNED(1),

    /**
     * Status representing availability.
     * @constructor
     */
    @SerializedName("Available")
    Available(2),

    /**
     * Status representing not availability.
     * @constructor
     */
    @SerializedName("NotAvailable")
    NOT_AVAILABLE(3),

    /**
     * Status representing in process.
     * @constructor
     */
    @SerializedName("InProgress")
    InProgress(4)
}
