/*
 * Holds one payment option and parcels it as just the enum constant's name. CustomerPaymentMethod
 * writes these inline after its own size count, so this format must stay one string.
 */
package com.dalnevan.uae.domain.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.PaymentOption2

class CustomerPaymentMethodOption(
    @SerializedName("ID")
    val option: PaymentOption2 = PaymentOption2.UNKNOWN
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(option.name)
    }

    companion object CREATOR : Parcelable.Creator<CustomerPaymentMethodOption> {
        override fun createFromParcel(parcel: Parcel): CustomerPaymentMethodOption {
            // valueOf throws IllegalArgumentException for a name missing from PaymentOption2, and
            // a null string fails at !!.
            return CustomerPaymentMethodOption(PaymentOption2.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<CustomerPaymentMethodOption?> {
            return arrayOfNulls(size)
        }
    }
}
