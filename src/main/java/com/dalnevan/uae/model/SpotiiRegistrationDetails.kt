/*
 * Holds an order id and a redirect URL read from JSON, where each field accepts either a
 * snake_case key or a capitalized alternate, and passes them between Android components as a
 * Parcelable. writeToParcel writes orderId and then redirectUrl, and the Parcel constructor reads
 * them back in that order. The !! throws if a null string was written.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpotiiRegistrationDetails(
    @SerializedName(value = "order_id", alternate = ["OrderID"])
    val orderId: String,
    @SerializedName(value = "redirect_url", alternate = ["RedirectURL"])
    val redirectUrl: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        orderId = parcel.readString()!!,
        redirectUrl = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(redirectUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpotiiRegistrationDetails> {
        override fun createFromParcel(parcel: Parcel): SpotiiRegistrationDetails {
            return SpotiiRegistrationDetails(parcel)
        }

        override fun newArray(size: Int): Array<SpotiiRegistrationDetails?> {
            return arrayOfNulls(size)
        }
    }
}
