/*
 * Holds the server's reply to creating a group invitation: the code, a result constant and a URL.
 * It can also be passed through a Parcel, written and read as three strings in the same order. The
 * middle string is the result's enum name.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.GroupInvitationResult

data class GroupInvitationCreationResponseDetails(
    @SerializedName("code") val code: String,
    @SerializedName("response_code") val responseCode: GroupInvitationResult,
    @SerializedName("url") val url: String
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInvitationCreationResponseDetails> = object : Parcelable.Creator<GroupInvitationCreationResponseDetails> {

            override fun createFromParcel(src: Parcel): GroupInvitationCreationResponseDetails = GroupInvitationCreationResponseDetails(
                src.readString()!!,
                GroupInvitationResult.valueOf(src.readString()!!),
                src.readString()!!
            )

            override fun newArray(size: Int): Array<GroupInvitationCreationResponseDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        // Written by name so that GroupInvitationResult.valueOf can restore it, and it must stay
        // between code and url.
        writeString(responseCode.name)
        writeString(url)
    }
}
