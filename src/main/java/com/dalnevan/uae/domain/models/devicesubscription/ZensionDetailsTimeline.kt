/*
 * Holds one timeline entry's duration, prices, SKU and start date, filled by Gson through the
 * @SerializedName keys, and passes it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the seven fields in the same order with the same flag
 * scheme, or every later read is misaligned. Because ZensionTimeline writes these entries inline,
 * any layout change here also changes its parcels. firstPaymentVatAmount derives a value from two
 * of the stored prices.
 */
package com.dalnevan.uae.domain.models.devicesubscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ZensionDetailsTimeline(@SerializedName("Duration_Value")
                                  val duration: Int?,
                                  @SerializedName("FirstPayment")
                                  val firstPayment: Double?,
                                  @SerializedName("FirstPaymentVatExc")
                                  val firstPaymentVatExc: Double?,
                                  @SerializedName("SKU")
                                  val sku: String?,
                                  @SerializedName("SubscriptionPrice")
                                  val subscriptionPrice: Double?,
                                  @SerializedName("SubscriptionPriceVatExc")
                                  val subscriptionPriceVatExc: Double?,
                                  @SerializedName("SubscriptionStartDat")
                                  val subscriptionStartDate: Date?) : Parcelable {
    // Each nullable number is preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readSerializable() as Date?
    )

    /**
     * Gross minus VAT-exclusive first payment, e.g. 105.0 - 100.0 = 5.0; falls back to 0.0 when
     * either price is null instead of throwing.
     */
    val firstPaymentVatAmount: Double
        get() = if (firstPayment != null && firstPaymentVatExc != null) firstPayment - firstPaymentVatExc else 0.toDouble()

    /**
     * Order must mirror the Parcel constructor exactly: duration, firstPayment,
     * firstPaymentVatExc, sku, subscriptionPrice, subscriptionPriceVatExc, subscriptionStartDate.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (duration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(duration)
            }
            if (firstPayment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(firstPayment)
            }
            if (firstPaymentVatExc == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(firstPaymentVatExc)
            }
            // No presence flag for sku, because writeString and readString already carry null
            // themselves.
            writeString(sku)
            if (subscriptionPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(subscriptionPrice)
            }
            if (subscriptionPriceVatExc == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(subscriptionPriceVatExc)
            }
            // The Date travels as a Serializable and the constructor casts it back to Date?, so a
            // null date round-trips as null.
            writeSerializable(subscriptionStartDate)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so the framework, and ZensionTimeline's reader, can rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZensionDetailsTimeline> {
        override fun createFromParcel(parcel: Parcel): ZensionDetailsTimeline {
            return ZensionDetailsTimeline(parcel)
        }

        override fun newArray(size: Int): Array<ZensionDetailsTimeline?> {
            return arrayOfNulls(size)
        }
    }


}
