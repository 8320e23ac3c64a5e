/*
 * Carries one boolean flag, mapped by Gson from the JSON key "is_over_limit", and lets it cross
 * Android Parcels as a single int written by writeToParcel and read back by the private
 * constructor through CREATOR.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SIMsOverLimit(
    @SerializedName("is_over_limit")
    val isSIMsOverLimit: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Encodes true as 1 and false as 0, the only value written.
        dest.writeInt(if (isSIMsOverLimit) 1 else 0)
    }
    /**
     * Reads that same int and treats any nonzero value as true.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt() != 0)

    class SIMsOverLimitCreator : Parcelable.Creator<SIMsOverLimit> {
        override fun createFromParcel(parcel: Parcel) = SIMsOverLimit(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SIMsOverLimit?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SIMsOverLimit> = SIMsOverLimitCreator()
    }
}
