/*
 * Holds a list of group invitations parsed by Gson and carries it through Android parcels. The
 * list is written as a count, then each invitation's own data, and the creator rebuilds that many
 * invitations in the same order.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupInvitationsDetails(
    @SerializedName("invitations")
    val invitations: List<GroupInvitation>,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInvitationsDetails> = GroupInvitationsDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(invitations.size)
            invitations.forEach { it.writeToParcel(this, flags) }
        }
    }

    class GroupInvitationsDetailsCreator : Parcelable.Creator<GroupInvitationsDetails> {
        override fun createFromParcel(source: Parcel): GroupInvitationsDetails {
            return GroupInvitationsDetails(
                invitations = MutableList(source.readInt()) {
                    GroupInvitation.CREATOR.createFromParcel(source)
                },
            )
        }

        override fun newArray(size: Int): Array<GroupInvitationsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
