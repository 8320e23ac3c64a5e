/*
 * Holds the order id and redirect URL of an instalment registration, which Gson fills from either
 * snake_case or PascalCase JSON keys, and carries them across Android Parcels. The creator reads
 * the two strings back in the order writeToParcel writes them.
 */
package com.dalnevan.uae.domain.models.instalment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstallmentRegistrationDetails(
    @SerializedName(value = "order_id", alternate = ["OrderID"])
    val orderId: String?,
    @SerializedName(value = "redirect_url", alternate = ["RedirectURL"])
    val redirectUrl: String?
) : Parcelable {
    class RegistrationDetailsCreator : Parcelable.Creator<InstallmentRegistrationDetails> {
        override fun createFromParcel(parcel: Parcel): InstallmentRegistrationDetails {
            // Arguments are read in the same order writeToParcel writes them, order id first;
            // swapping either side would silently swap the two values.
            return InstallmentRegistrationDetails(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InstallmentRegistrationDetails?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings need no null flag, because writeString and readString already carry null themselves.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(redirectUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentRegistrationDetails> = RegistrationDetailsCreator()
    }
}
