/*
 * Wraps a Price, derives whether the fee is free, and parcels the Price as a nested Parcelable; it
 * also holds request-type constants that each carry a string value.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class FeesDetails(
    @SerializedName("price")
    val price: Price,
) : Parcelable {

    /**
     * True only when the VAT-free original price equals exactly 0f.
     */
    val isFree: Boolean
        get() = price.originalPriceWithoutVAT == 0f

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel, flags: Int,
    ) {
        // writeParcelable also stores the class name, which readParcelable in createFromParcel
        // resolves with this class's loader.
        parcel.writeParcelable(price, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeesDetails> = object : Parcelable.Creator<FeesDetails> {
            override fun createFromParcel(parcel: Parcel): FeesDetails {
                return FeesDetails(parcel.readParcelable(FeesDetails::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<FeesDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class DeliveryRequestType(val value: String) {
        DELIVERY_CANCELLATION("DeliveryCancelation"),
        ID_UPDATE_DELIVERY("IDUpdateDelivery")
    }
}
