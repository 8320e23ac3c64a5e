/*
 * Holds the account number returned for an added SIM. Gson maps it from the JSON field
 * account_number, and it can be passed between Android components as a Parcelable.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class AddSIMResponse(
    @SerializedName("account_number")
    var accountNumber: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<AddSIMResponse> = object : Parcelable.Creator<AddSIMResponse>{
            // Reads back the one string that writeToParcel writes. A parcel has no field names, so
            // both methods must change together.
            override fun createFromParcel(parcel: Parcel): AddSIMResponse = AddSIMResponse(parcel.readString())
            override fun newArray(size: Int): Array<AddSIMResponse?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accountNumber)
    }

}
