/*
 * Holds one account's number, email, mobile number and nested lists of related and sub accounts,
 * filled by Gson from either snake_case or capitalised JSON keys. It is also Parcelable, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order, since nested
 * accounts are read back recursively through CREATOR.
 */
package com.dalnevan.uae.domain.models.multisim.accountdetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.MobileNumber

data class AccountDetails(

    @SerializedName("account_number", alternate = ["AccountNumber"])
    val accountNumber: String?,

    @SerializedName("email", alternate = ["Email"])
    val email: String?,

    @SerializedName("msisdn", alternate = ["MSISDN"])
    var mobileNumber: MobileNumber?,

    @SerializedName("related_accounts")
    var relatedAccounts: ArrayList<AccountDetails>?,

    @SerializedName("SubAccounts")
    var subAccounts: ArrayList<AccountDetails>?,

    ) : Parcelable {
    // Each list is stored as a presence flag, then its size, then the items written in place.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(AccountDetails::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<AccountDetails>(size).apply {
                repeat(size) {
                    // Nested items are written with writeToParcel, not writeParcelable, so they
                    // carry no class name and are read straight back through CREATOR; writer and
                    // reader must change together.
                    add(CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<AccountDetails>(size).apply {
                repeat(size) {
                    add(CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    /**
     * Field order must match the Parcel constructor, with related accounts before sub accounts. An
     * empty list writes flag 1 and size 0, so it reads back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(accountNumber)
            writeString(email)
            writeParcelable(mobileNumber, flags)
            if (relatedAccounts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(relatedAccounts!!.size)
                relatedAccounts!!.forEach { it.writeToParcel(this, flags) }
            }

            if (subAccounts == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subAccounts!!.size)
                subAccounts!!.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * False for both a null list and an empty one.
     */
    fun hasRelatedAccounts(): Boolean = relatedAccounts.isNullOrEmpty().not()

    companion object CREATOR : Parcelable.Creator<AccountDetails> {
        override fun createFromParcel(parcel: Parcel): AccountDetails = AccountDetails(parcel)
        override fun newArray(size: Int): Array<AccountDetails?> = arrayOfNulls(size)
    }
}
