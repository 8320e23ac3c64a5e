/*
 * Holds a Gson-mapped summary of a user's groups, the group limit per member role and an optional
 * paid service, and carries it between Android components through Parcel. The count helpers first
 * drop terminated or removed groups, then count by role. The limit helpers look up the matching
 * config and fall back to 0. Each writeToParcel must stay in step with its
 * CREATOR.createFromParcel: lists get an int size prefix, each nullable object gets a 1/0 flag,
 * and enums travel as their name strings.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.model.enums.MemberRole
import com.dalnevan.uae.model.enums.MemberStatus
import com.dalnevan.uae.model.enums.PlanStatusReason
import com.google.gson.annotations.SerializedName

data class GroupsSummaryDetails(
    @SerializedName("groups_summary")
    val groupsSummary: List<GroupSummary>,
    @SerializedName("is_eligible")
    val isEligible: Boolean,
    @SerializedName("member_type_configs")
    val memberTypeConfigs: List<MemberTypeConfig>,
    @SerializedName("service_details")
    val serviceDetails: ServiceDetails?
) : Parcelable {

    // Leaves out groups that were terminated or from which the member was removed
    fun filteredGroupsSummary(): List<GroupSummary> = groupsSummary.filter {
        // A null statusReason passes this test, so groups without a reason are kept unless their
        // status is REMOVED.
        it.statusReason != PlanStatusReason.TERMINATED && it.statusId != MemberStatus.REMOVED
    }

    /**
     * Counts only groups left after filtering that have the MEMBER role; for example, three MEMBER
     * entries with one REMOVED gives 2.
     */
    fun getMemberGroupCount(): Int = filteredGroupsSummary().count { it.memberType == MemberRole.MEMBER }

    /**
     * Uses the first config whose role is MEMBER and ignores any later duplicates; when no such
     * config exists the limit is 0.
     */
    fun getMemberGroupLimit(): Int = memberTypeConfigs.firstOrNull { it.memberType == MemberRole.MEMBER }?.limit ?: 0

    /**
     * Same filtering as the member count, but for groups where the role is OWNER.
     */
    fun getOwnerGroupCount(): Int =  filteredGroupsSummary().count { it.memberType == MemberRole.OWNER }

    /**
     * Returns 0 when no OWNER config is present, so callers comparing count with limit see an
     * owner count of 0 as already at the limit.
     */
    fun getOwnerGroupLimit(): Int = memberTypeConfigs.firstOrNull { it.memberType == MemberRole.OWNER }?.limit ?: 0

    /**
     * False when there are no service details; true when totalPrice is zero or negative.
     */
    fun isFree() = serviceDetails?.let { serviceDetails ->
        serviceDetails.priceDetails.price.totalPrice <= 0
    } ?: false

    /**
     * Reads fields in the exact order writeToParcel writes them; any change to one side must be
     * mirrored in the other.
     */
    companion object CREATOR : Parcelable.Creator<GroupsSummaryDetails> {
        override fun createFromParcel(parcel: Parcel): GroupsSummaryDetails {
            val groupsSummary: ArrayList<GroupSummary>
            // The leading int is the element count written by writeToParcel; ArrayList(it) only
            // presizes the list, and the loop reads that many GroupSummary records.
            parcel.readInt().let {
                groupsSummary = ArrayList(it)
                for (i in 0 until it) {
                    groupsSummary.add(
                        GroupSummary.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            // Booleans are stored as 1 or 0; any nonzero value reads back as true.
            val isEligible = parcel.readInt() != 0
            val memberTypeConfigs: ArrayList<MemberTypeConfig>
            // Second length-prefixed list, which is valid only after every GroupSummary above has
            // been consumed.
            parcel.readInt().let {
                memberTypeConfigs = ArrayList(it)
                for (i in 0 until it) {
                    memberTypeConfigs.add(
                        MemberTypeConfig.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            return GroupsSummaryDetails(
                groupsSummary = groupsSummary,
                isEligible = isEligible,
                memberTypeConfigs = memberTypeConfigs,
                serviceDetails = if (parcel.readInt() == 0)  null else ServiceDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GroupsSummaryDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means none of these objects carries file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is: group count, the groups, the eligibility int, config count, the configs,
     * then the service flag with optional details.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        groupsSummary.apply {
            dest.writeInt(size)
            for (groupSummary in this) {
                groupSummary.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (isEligible) 1 else 0)
        memberTypeConfigs.apply {
            dest.writeInt(size)
            for (memberTypeConfig in this) {
                memberTypeConfig.writeToParcel(dest, flags)
            }
        }
        // apply returns its non-null receiver, so the elvis branch writes 0 only when
        // serviceDetails is null.
        serviceDetails?.apply {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    /**
     * Describes the plan tied to the groups, including its pricing, and is written inline in the
     * parent parcel without a type header.
     */
    data class ServiceDetails(
        @SerializedName("ID")
        val iD: Int,
        @SerializedName("Name")
        val name: String,
        @SerializedName("PlanType")
        val planType: String,
        @SerializedName("PriceDetails")
        val priceDetails: PriceDetails,
        @SerializedName("Validity")
        val validity: String
    ) : Parcelable {

        /**
         * Pairs the original and current Price values with their VAT-exclusive amounts and the VAT
         * percentage.
         */
        data class PriceDetails(
            @SerializedName("OriginalPrice")
            val originalPrice: Price,
            @SerializedName("OriginalPriceVATExc")
            val originalPriceVATExc: Double,
            @SerializedName("Price")
            val price: Price,
            @SerializedName("PriceVATExc")
            val priceVATExc: Double,
            @SerializedName("VATPercentage")
            val vATPercentage: Double
        ) : Parcelable {

            /**
             * Each call builds a fresh PriceDetailsCreator and hands the parcel to it.
             */
            companion object CREATOR : Parcelable.Creator<PriceDetails> {

                class PriceDetailsCreator : Parcelable.Creator<PriceDetails> {
                    override fun createFromParcel(parcel: Parcel): PriceDetails {
                        // Both Price values are read with readParcelable, which matches the
                        // writeParcelable calls below; the !! throws if a null Price was written.
                        return PriceDetails(
                            originalPrice = parcel.readParcelable(PriceDetails::class.java.classLoader)!!,
                            originalPriceVATExc = parcel.readDouble(),
                            price = parcel.readParcelable(PriceDetails::class.java.classLoader)!!,
                            priceVATExc = parcel.readDouble(),
                            vATPercentage = parcel.readDouble()
                        )
                    }

                    override fun newArray(size: Int): Array<PriceDetails?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun createFromParcel(parcel: Parcel): PriceDetails {
                    return PriceDetailsCreator().createFromParcel(parcel)
                }

                override fun newArray(size: Int): Array<PriceDetails?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // writeParcelable stores the Price class name before its fields, which lets
                // readParcelable find the right creator through the class loader.
                dest.writeParcelable(originalPrice, flags)
                dest.writeDouble(originalPriceVATExc)
                dest.writeParcelable(price, flags)
                dest.writeDouble(priceVATExc)
                dest.writeDouble(vATPercentage)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * priceDetails is written inline by calling its own writeToParcel, so the reader has to
         * call PriceDetails.CREATOR directly at the same point.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(iD)
            dest.writeString(name)
            dest.writeString(planType)
            priceDetails.writeToParcel(dest, flags)
            dest.writeString(validity)
        }

        class ServiceDetailsCreator : Parcelable.Creator<ServiceDetails> {
            override fun createFromParcel(parcel: Parcel): ServiceDetails {
                // Every string read here uses !!, so a parcel holding a null string for any of
                // them makes this throw.
                return ServiceDetails(
                    iD = parcel.readInt(),
                    name = parcel.readString()!!,
                    planType = parcel.readString()!!,
                    priceDetails = PriceDetails.CREATOR.createFromParcel(parcel),
                    validity = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ServiceDetails?> {
                return arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<ServiceDetails> {
            override fun createFromParcel(parcel: Parcel): ServiceDetails {
                return ServiceDetailsCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<ServiceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs a member role with the number of groups allowed for that role, which the limit helpers
     * read.
     */
    data class MemberTypeConfig(
        @SerializedName("Limit")
        val limit: Int,
        @SerializedName("MemberType")
        val memberType: MemberRole
    ) : Parcelable {

        class MemberTypeConfigCreator : Parcelable.Creator<MemberTypeConfig> {
            override fun createFromParcel(parcel: Parcel): MemberTypeConfig {
                // valueOf throws IllegalArgumentException if the parceled name matches no
                // MemberRole constant.
                return MemberTypeConfig(
                    limit = parcel.readInt(),
                    memberType = MemberRole.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<MemberTypeConfig?> {
                return arrayOfNulls(size)
            }
        }

        companion object CREATOR : Parcelable.Creator<MemberTypeConfig> {
            override fun createFromParcel(parcel: Parcel): MemberTypeConfig {
                return MemberTypeConfigCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<MemberTypeConfig?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(limit)
            // Stores the enum by name, so renaming a MemberRole constant breaks reading older
            // parcels.
            dest.writeString(memberType.name)
        }
    }

    /**
     * One group membership: the group id, the user's role, the membership status and an optional
     * plan status reason.
     */
    data class GroupSummary(
        @SerializedName("GroupId")
        val groupId: Int,
        @SerializedName("MemberType")
        val memberType: MemberRole,
        @SerializedName("StatusId")
        val statusId: MemberStatus,
        @SerializedName("StatusReasonId")
        val statusReason: PlanStatusReason?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the fields in order: id, role name, status name, then a flag and the reason name
         * only when a reason is present.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(groupId)
            dest.writeString(memberType.name)
            dest.writeString(statusId.name)
            // As with serviceDetails, apply returns the receiver, so 0 is written only when
            // statusReason is null.
            statusReason?.apply {
                dest.writeInt(1)
                dest.writeString(this.name)
            } ?: dest.writeInt(0)
        }

        class GroupSummaryCreator : Parcelable.Creator<GroupSummary> {
            override fun createFromParcel(parcel: Parcel): GroupSummary {
                return GroupSummary(
                    groupId = parcel.readInt(),
                    memberType = MemberRole.valueOf(parcel.readString()!!),
                    statusId = MemberStatus.valueOf(parcel.readString()!!),
                    statusReason = if (parcel.readInt() == 0) null else PlanStatusReason.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<GroupSummary?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Delegates to a new GroupSummaryCreator each time; the outer createFromParcel calls this
         * once per list element.
         */
        companion object CREATOR : Parcelable.Creator<GroupSummary> {
            override fun createFromParcel(parcel: Parcel): GroupSummary {
                return GroupSummaryCreator().createFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<GroupSummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
