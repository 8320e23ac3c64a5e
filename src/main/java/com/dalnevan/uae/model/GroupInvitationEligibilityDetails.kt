/*
 * Holds the single eligibility code returned for an invitation check, mapped from the JSON key
 * response_code. It is written to a Parcel as the enum's name and read back with valueOf.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.InvitationEligibility

data class GroupInvitationEligibilityDetails(
    @SerializedName("response_code") val responseCode: InvitationEligibility
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInvitationEligibilityDetails> = object : Parcelable.Creator<GroupInvitationEligibilityDetails> {

            override fun createFromParcel(src: Parcel): GroupInvitationEligibilityDetails = GroupInvitationEligibilityDetails(
                InvitationEligibility.valueOf(src.readString()!!)
            )

            override fun newArray(size: Int): Array<GroupInvitationEligibilityDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(responseCode.name)
    }
}
