/*
 * Wraps one base64 invoice string from the invoice_base64 JSON key and carries it through a parcel
 * as a single string.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentHistoryInvoice(
    @SerializedName("invoice_base64") val data: String,
):Parcelable {

    /**
     * The !! means a parcel holding a null string here throws instead of yielding an invoice.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
    }

    companion object CREATOR : Parcelable.Creator<PaymentHistoryInvoice> {
        override fun createFromParcel(parcel: Parcel): PaymentHistoryInvoice = PaymentHistoryInvoice(parcel)
        override fun newArray(size: Int): Array<PaymentHistoryInvoice?> = arrayOfNulls(size)
    }
}
