/*
 * Carries the group-type limits and the group list parsed by Gson, with a filter on each group's
 * status and reason, and parcels both together. The config's three integers go first, then a group
 * count and each group. GroupsDetailsCreator reads them back in exactly that order, so both sides
 * must change together.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.MemberStatus
import com.dalnevan.uae.model.enums.PlanStatusReason

data class GroupsDetails(
    @SerializedName("group_type_config")
    val groupTypeConfig: GroupTypeConfig,
    @SerializedName("groups")
    val groups:List<Group>
) : Parcelable {

    // Groups that are neither terminated nor removed
    fun filteredGroups(): List<Group> = groups.filter { group ->
        group.statusReason != PlanStatusReason.TERMINATED && group.status != MemberStatus.REMOVED
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupsDetails> = GroupsDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The config is written inline rather than through writeParcelable, so no class name
            // precedes it. The reader must call GroupTypeConfig.CREATOR itself at the same
            // position.
            groupTypeConfig.writeToParcel(this, flags)
            writeInt(groups.size)
            groups.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Three integer limits for a group type, parceled as three consecutive Ints in declaration
     * order.
     */
    data class GroupTypeConfig(
        @SerializedName("MembersLimit")
        val membersLimit: Int,
        @SerializedName("V2VAddingLimit")
        val v2vAddingLimit: Int,
        @SerializedName("V2VMembersLimit")
        val v2vMembersLimit: Int,
    ): Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GroupTypeConfig> = GroupTypeConfigCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // This order must match the reads in GroupTypeConfigCreator. Since all three are
                // Ints, swapping two would silently exchange their values.
                writeInt(membersLimit)
                writeInt(v2vAddingLimit)
                writeInt(v2vMembersLimit)
            }
        }

        class GroupTypeConfigCreator : Parcelable.Creator<GroupTypeConfig> {
            override fun createFromParcel(source: Parcel): GroupTypeConfig {
                return GroupTypeConfig(
                    membersLimit = source.readInt(),
                    v2vAddingLimit = source.readInt(),
                    v2vMembersLimit = source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<GroupTypeConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    class GroupsDetailsCreator : Parcelable.Creator<GroupsDetails> {
        override fun createFromParcel(source: Parcel): GroupsDetails {
            return GroupsDetails(
                groupTypeConfig = GroupTypeConfig.CREATOR.createFromParcel(source),
                groups = MutableList(source.readInt()) { Group.CREATOR.createFromParcel(source) },
            )
        }

        override fun newArray(size: Int): Array<GroupsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
