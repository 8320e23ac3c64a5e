/*
 * Defines payment categories passed between screens as a Parcelable enum. writeToParcel stores the
 * constant's name and CREATOR rebuilds it with valueOf, so the numeric code is never written to
 * the parcel.
 */
package com.dalnevan.uae.ui.payment.screen

import android.os.Parcel
import android.os.Parcelable

enum class PaymentType(
    val code: Int
) : Parcelable {
    WALLET(0),
    OTHER(1);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentType> = PaymentTypeCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
    }

    class PaymentTypeCreator : Parcelable.Creator<PaymentType> {
        override fun createFromParcel(
            parcel: Parcel
        ): PaymentType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentType?> = arrayOfNulls(size)
    }
}
