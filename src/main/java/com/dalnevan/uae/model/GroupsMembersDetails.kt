/*
 * Wraps the list of member contacts parsed by Gson and parcels it as a count followed by each
 * contact's own data, read back in the same order.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupsMembersDetails(
    @SerializedName("members")
    val members: List<Contact>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsMembersDetails> = GroupsMembersDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(members.size)
            members.forEach { it.writeToParcel(this, flags) }
        }
    }

    class GroupsMembersDetailsCreator : Parcelable.Creator<GroupsMembersDetails> {
        override fun createFromParcel(source: Parcel): GroupsMembersDetails {
            return GroupsMembersDetails(
                members = MutableList(source.readInt()) { kotlinx.parcelize.parcelableCreator<Contact>().createFromParcel(source) },
            )
        }

        override fun newArray(size: Int): Array<GroupsMembersDetails?> {
            return arrayOfNulls(size)
        }
    }
}
