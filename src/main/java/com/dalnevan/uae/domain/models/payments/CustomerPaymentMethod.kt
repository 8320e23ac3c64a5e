/*
 * Holds one customer payment method that Gson maps from JSON and that is flattened into a Parcel.
 * The write and read steps must stay in the same order: default flag, optional action name, type
 * name, then an optional option list in CustomerPaymentMethodOption's own format.
 */
package com.dalnevan.uae.domain.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.payment.OfferCategory
import app.payment.PaymentMethodType

class CustomerPaymentMethod(
    @field:SerializedName("IsDefault")
    val isDefault: Boolean = false,
    @field:SerializedName("ActionId")
    private val action: OfferCategory? = null,
    @field:SerializedName(
        value = "Id",
        alternate = ["PaymentMethodID", "PaymentMethodId"]
    )
    var type: PaymentMethodType = PaymentMethodType.UNKNOWN,
    @field:SerializedName("Options")
    val options: List<CustomerPaymentMethodOption>? = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0 (null) or 1 (present) marker.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints, and createFromParcel treats any nonzero value as true.
        dest.writeInt((if (isDefault) 1 else 0))
        if (action == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Only the constant's name is stored, and valueOf on read throws if the name is
            // unknown.
            dest.writeString(action.name)
        }
        dest.writeString(type.name)
        if (options == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size comes before the items, so an empty list writes 1 then 0, which is distinct
            // from null's single 0.
            dest.writeInt(options.size)
            options.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): CustomerPaymentMethod {
            // Arguments are evaluated left to right, in write order; e.g. 1, 0, type, 0 gives a
            // default method with null action and null options.
            return CustomerPaymentMethod(
                parcel.readInt() != 0,
                (if (parcel.readInt() == 0) null else OfferCategory.valueOf(parcel.readString()!!)),
                PaymentMethodType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CustomerPaymentMethodOption.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CustomerPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
