/*
 * Wraps a single point count from the JSON "points" field and parcels it as one int, which the
 * creator reads back into the same field.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoyaltyCheckoutPoints(
    @SerializedName("points") val points: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(points)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyCheckoutPoints> = LoyaltyCheckoutPointsCreator()
    }

    class LoyaltyCheckoutPointsCreator : Parcelable.Creator<LoyaltyCheckoutPoints> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCheckoutPoints {
            return LoyaltyCheckoutPoints(
                points = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LoyaltyCheckoutPoints?> {
            return arrayOfNulls(size)
        }
    }
}
