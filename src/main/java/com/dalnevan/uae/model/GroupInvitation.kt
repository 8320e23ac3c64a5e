/*
 * Holds an invitation to a group as parsed from JSON, and lets it be passed through a Parcel. The
 * fields are written and read in the same order: code, expiry date, last status date, the phone
 * number as a nested Parcelable, name, status name and URL. Every field is non-null, and
 * createFromParcel uses !! and non-null casts, so a missing value fails while reading.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.InvitationStatus
import java.util.Date

data class GroupInvitation(
    @SerializedName("Code") val code: String,
    @SerializedName("ExpiryDate") val expiryDate: Date,
    @SerializedName("LastStatusDate") val lastStatusDate: Date,
    @SerializedName("MSISDN") val number: MobileNumber,
    @SerializedName("Name") val name: String,
    @SerializedName("StatusId") val statusId: InvitationStatus,
    @SerializedName("URL") val url: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInvitation> = object : Parcelable.Creator<GroupInvitation> {
            
            override fun createFromParcel(src: Parcel): GroupInvitation = GroupInvitation(
                src.readString()!!,
                src.readSerializable() as Date,
                src.readSerializable() as Date,
                src.readParcelable(GroupInvitation::class.java.classLoader)!!,
                src.readString()!!,
                InvitationStatus.valueOf(src.readString()!!),
                src.readString()!!
            )

            override fun newArray(size: Int): Array<GroupInvitation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(code)
        writeSerializable(expiryDate)
        writeSerializable(lastStatusDate)
        writeParcelable(number, flags)
        writeString(name)
        // The status is stored by its constant name, and InvitationStatus.valueOf turns it back
        // into the enum on read.
        writeString(statusId.name)
        writeString(url)
    }
}
