/*
 * Holds a profile download link read by Gson and passes it between Android components through a
 * Parcel as one string.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReplaceSIMResponse(
        @SerializedName("downlaod_profile_link")
        var downloadProfileLink: String
): Parcelable {
    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(downloadProfileLink)
    }

    companion object CREATOR : Parcelable.Creator<ReplaceSIMResponse> {
        /**
         * Reads the single string written by writeToParcel, and the non-null assertion throws if
         * the parcel holds null there.
         */
        override fun createFromParcel(source: Parcel) =
            ReplaceSIMResponse(
                source.readString()!!
            )

        override fun newArray(size: Int): Array<ReplaceSIMResponse?> {
            return arrayOfNulls(size)
        }
    }
}
