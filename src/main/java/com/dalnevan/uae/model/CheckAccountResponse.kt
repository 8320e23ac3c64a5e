/*
 * Holds an account list read from JSON by Gson and passed around as a Parcelable.
 */
package com.dalnevan.uae.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckAccountResponse(
    @SerializedName("account_list")
    val accountList: ArrayList<Account>
) : Parcelable {
    @Parcelize
    data class Account(
        @SerializedName("AccountNumber")
        val accountNumber: String,
        @SerializedName("Email")
        val email: String,
        @SerializedName("MSISDN")
        val mSISDN: String,
        var selected: Boolean
    ) : Parcelable
}
