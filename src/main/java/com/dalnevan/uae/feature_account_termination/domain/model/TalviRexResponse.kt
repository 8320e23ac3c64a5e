/*
 * Carries a one-time session id read from JSON under the key one_time_session_id through Gson, and
 * lets it travel between Android components as a Parcelable holding a single string.
 */
package com.dalnevan.uae.feature_account_termination.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TalviRexResponse(
    @SerializedName("one_time_session_id")
    private val oneTimeSessionId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel must read back exactly this one string, in the same order.
        parcel.writeString(oneTimeSessionId)
    }

    class TalviRexResponseCreator : Parcelable.Creator<TalviRexResponse> {
        override fun createFromParcel(parcel: Parcel): TalviRexResponse {
            return TalviRexResponse(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TalviRexResponse?> {
            return arrayOfNulls(size)
        }
    }

    fun getOneTimeSessionId(): String {
        return oneTimeSessionId
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TalviRexResponse> =
            TalviRexResponseCreator()
    }
}
