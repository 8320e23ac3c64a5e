/*
 * Carries the is_matched result from JSON as a Parcelable that stores the boolean as a single int.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyIDDetails(
    @SerializedName("is_matched")
    val isMatch: Boolean,

) : Parcelable {


    /**
     * Any nonzero int reads as true, so the 1 written for a match comes back true and the 0 comes
     * back false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isMatch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator rebuilds instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<VerifyIDDetails> {
        override fun createFromParcel(parcel: Parcel): VerifyIDDetails {
            return VerifyIDDetails(parcel)
        }

        override fun newArray(size: Int): Array<VerifyIDDetails?> {
            return arrayOfNulls(size)
        }
    }
}
