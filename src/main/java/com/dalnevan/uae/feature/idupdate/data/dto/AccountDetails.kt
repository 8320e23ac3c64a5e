package com.dalnevan.uae.feature.idupdate.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.MobileNumber

/**
 * AccountDetails of an account, which may hold related accounts and sub accounts.
 */
data class AccountDetails(
    /**
     * The account identifier.
     */
    @SerializedName(value = "account_number", alternate = ["AccountNumber"])
    val accountNumber: String?,

    /**
     * The email associated with the account.
     */
    @SerializedName(value = "email", alternate = ["Email"])
    val email: String?,

    /**
     * The mobile number associated with the account.
     */
    @SerializedName(value = "msisdn", alternate = ["MSISDN"])
    val mobileNumber: MobileNumber?,

    /**
     * A list of related accounts.
     */
    @SerializedName("related_accounts")
    val relatedAccounts: List<AccountDetails>?,

    /**
     * A list of sub accounts.
     */
    @SerializedName("SubAccounts")
    val subAccounts: List<AccountDetails>?
) : Parcelable {

    /**
     * Returns a bitmask indicating the set of special object types marshaled by this Parcelable object instance.
     *
     * @return An integer bitmask describing the set of special object types marshaled by the Parcelable object.
     */
    override fun describeContents(): Int = 0

    /**
     * Flattens the object into a Parcel.
     *
     * @param dest The Parcel to write to.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly, because a Parcel holds values by
        // position and not by name.
        dest.writeString(accountNumber)
        dest.writeString(email)
        dest.writeParcelable(mobileNumber, flags)
        // Each list is written as a presence flag, then its size, then its elements. This keeps
        // null and empty apart: null writes [0] and an empty list writes [1, 0].
        if (relatedAccounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(relatedAccounts.size)
            // Elements are written inline through writeToParcel, with no class name, so the reader
            // must call CREATOR directly. Nested related or sub accounts repeat the same layout
            // recursively.
            relatedAccounts.forEach { it.writeToParcel(dest, flags) }
        }
        if (subAccounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subAccounts.size)
            subAccounts.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        /**
         * Creator object that generates instances of Parcelable class AccountDetails from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDetails> = AccountDetailsCreator()
    }

    /**
     * Creator class for creating AccountDetails instances from a Parcel.
     */
    class AccountDetailsCreator : Parcelable.Creator<AccountDetails> {
        /**
         * Creates a new instance of the AccountDetails object, instantiating it from the given Parcel whose data had previously been written by [AccountDetails.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return A newly created instance of the AccountDetails object.
         */
        override fun createFromParcel(parcel: Parcel): AccountDetails {
            return AccountDetails(
                accountNumber = parcel.readString(),
                email = parcel.readString(),
                mobileNumber = parcel.readParcelable(AccountDetails::class.java.classLoader),
                relatedAccounts = if (parcel.readInt() != 0) {
                    // List(n) runs the lambda once per index in order, so it consumes exactly the
                    // n entries written, in the same order.
                    List(parcel.readInt()) { AccountDetails.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                },
                subAccounts = if (parcel.readInt() != 0) {
                    List(parcel.readInt()) { AccountDetails.CREATOR.createFromParcel(parcel) }
                } else {
                    null
                }
            )
        }

        /**
         * Creates a new array of the AccountDetails objects.
         *
         * @param size The size of the array.
         * @return An array of the AccountDetails objects.
         */
        override fun newArray(size: Int): Array<AccountDetails?> = arrayOfNulls(size)
    }
}
