/*
 * Holds a group and its members as parsed from JSON, where the SerializedName keys map the JSON
 * fields, and lets the group be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order: id, name, member count
 * and then each member, status name, a 0/1 flag with the optional reason, counter and renewal
 * date. isMember and isOwner search the members for a phone number that holds a given role.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.MemberRole
import com.dalnevan.uae.model.enums.MemberStatus
import com.dalnevan.uae.model.enums.PlanStatusReason
import java.util.Date

data class Group (
    @SerializedName("GroupId") val groupId: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Members") val members: List<GroupMember>,
    @SerializedName("StatusId") val status: MemberStatus,
    @SerializedName("StatusReasonId") val statusReason: PlanStatusReason?,
    @SerializedName("V2VaddingCounter") val v2vAddingCounter: Int,
    @SerializedName("RenewalDate") val renewalDate: Date?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = object : Parcelable.Creator<Group> {

            override fun createFromParcel(src: Parcel): Group = Group(
                src.readInt(),
                src.readString()!!,
                mutableListOf<GroupMember>().also {
                    // The count written by writeToParcel sets how many GroupMember records are
                    // read next, and each one reads its own fields in turn from the same parcel. A
                    // count of 0 gives an empty list.
                    val sz = src.readInt()
                    for (i in 0 until sz) {
                        it.add(GroupMember.CREATOR.createFromParcel(src))
                    }
                },
                MemberStatus.valueOf(src.readString()!!),
                // A leading 0 marks an absent status reason
                if (src.readInt() == 0) null else PlanStatusReason.valueOf(src.readString()!!),
                src.readInt(),
                src.readSerializable() as Date?
            )
            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns true only for a member whose role is MEMBER, so an owner's number gives false here.
     * Numbers are compared with equals.
     */
    fun isMember(mobileNumber: MobileNumber) = members.any { it.mobileNumber == mobileNumber && it.type == MemberRole.MEMBER }

    fun isOwner(mobileNumber: MobileNumber) = members.any { it.mobileNumber == mobileNumber && it.type == MemberRole.OWNER }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(groupId)
        writeString(name)
        writeInt(members.size)
        members.forEach { it.writeToParcel(dest, flags) }
        // Enums are stored by name, and the reader turns the name back into a constant with
        // valueOf.
        writeString(status.name)
        // The flag is written before the name so the reader knows whether a string follows. With
        // no reason, only 0 is written.
        if (statusReason != null) {
            writeInt(1)
            writeString(statusReason.name)
        } else {
            writeInt(0)
        }
        writeInt(v2vAddingCounter)
        // writeSerializable accepts null, which matches the nullable Date? cast on read.
        writeSerializable(renewalDate)
    }
}
