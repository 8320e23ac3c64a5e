/*
 * Describes one group member as parsed by Gson and flattens it into a Parcel field by field.
 * writeToParcel and GroupMemberCreator must keep the same field order and encodings: enums travel
 * as constant names, the optional reason follows a 0/1 flag, and the Boolean is an Int.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.MemberRole
import com.dalnevan.uae.model.enums.PlanChangeReason
import com.dalnevan.uae.model.enums.SubscriptionStatus

data class GroupMember(
    @SerializedName("MSISDN")
    val mobileNumber: MobileNumber,
    @SerializedName("MemberType")
    val type: MemberRole,
    @SerializedName("MemberId")
    val memberId: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Status")
    val status: SubscriptionStatus,
    @SerializedName("StatusReason")
    val statusReason: PlanChangeReason?,
    @SerializedName("isV2V")
    val isV2V: Boolean,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupMember> = GroupMemberCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeParcelable(mobileNumber, flags)
            // Because the enum is stored by name, valueOf on the reading side throws
            // IllegalArgumentException if the constant has been renamed or removed.
            writeString(type.name)
            writeInt(memberId)
            writeString(name)
            writeString(status.name)
            // Presence flag precedes the optional status reason
            if (statusReason == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(statusReason.name)
            }
            // Writes 1 for true and 0 for false, and the reader treats any nonzero value as true.
            writeInt(if (isV2V) 1 else 0)
        }
    }

    class GroupMemberCreator : Parcelable.Creator<GroupMember> {
        override fun createFromParcel(source: Parcel): GroupMember {
            return GroupMember(
                mobileNumber = source.readParcelable(GroupMember::class.java.classLoader)!!,
                type = MemberRole.valueOf(source.readString()!!),
                memberId = source.readInt(),
                name = source.readString()!!,
                status= SubscriptionStatus.valueOf(source.readString()!!),
                statusReason= if(source.readInt() == 0) { null } else { PlanChangeReason.valueOf(source.readString()!!) },
                isV2V = source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<GroupMember?> {
            return arrayOfNulls(size)
        }
    }
}
