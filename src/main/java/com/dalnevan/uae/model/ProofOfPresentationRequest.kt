/*
 * Carries one request identifier under the same JSON key for both Gson and kotlinx.serialization,
 * and can be flattened into an Android Parcel as a single string and rebuilt from it.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProofOfPresentationRequest(
        @SerializedName("proof_of_presentation_request_id")
        @SerialName("proof_of_presentation_request_id")
        val requestID: String
): Parcelable {
    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestID)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android's Parcelable machinery
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProofOfPresentationRequest> =
            object : Parcelable.Creator<ProofOfPresentationRequest> {
                override fun createFromParcel(source: Parcel) =
                    ProofOfPresentationRequest(
                        source.readString()!!
                    )

                override fun newArray(size: Int): Array<ProofOfPresentationRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
