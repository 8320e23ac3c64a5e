/*
 * Holds the vas_services list from JSON and makes it Parcelable for passing between Android
 * components; the parcel constructor reads back what writeToParcel wrote.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VASResponse(
    @SerializedName("vas_services")
    val vasServices: List<VASDetails>
) : Parcelable {
    // Parcel layout: item count followed by each item's own parcel data, no null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { VASDetails.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first because the parcel constructor reads it to know how many items to
        // rebuild, so the two must stay in the same order.
        parcel.writeInt(vasServices.size)
        for (details in vasServices) {
            details.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator calls the parcel constructor; newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<VASResponse> {
        override fun createFromParcel(parcel: Parcel): VASResponse {
            return VASResponse(parcel)
        }

        override fun newArray(size: Int): Array<VASResponse?> {
            return arrayOfNulls(size)
        }
    }

}
