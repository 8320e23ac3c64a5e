/*
 * Models one SIM line of an account, filled from JSON through the Gson field names and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must use
 * the same field order: a 0/1 int comes before each nullable value, and a count comes before the
 * map and the list, so a field added to one side must be added to the other at the same spot. The
 * status helpers read the SubFlowStatus map by string keys and read the nested extended details
 * for scheduled actions, product and numbers. equals, hashCode and toString each cover every
 * constructor field.
 */
package com.dalnevan.uae.domain.models.sim

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.dalnevan.uae.R
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.MobileNumber
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.ScheduledAction
import com.dalnevan.uae.model.enums.AccountLinkType
import com.dalnevan.uae.model.enums.BlockingType
import com.dalnevan.uae.model.enums.CustomerSegment

import com.google.gson.annotations.SerializedName

/**
 * Parcelable model whose fields are written and read in the same fixed order. The fields with no
 * SerializedName name (simExtendedDetails, isSelected, isRenaming, isSingle) still travel through the parcel
 * and count in equals and hashCode.
 */
@StabilityInferred(parameters = 0)
data class SIMDetails(

    @SerializedName("AccountNumber")
    val accountNumber: String = "",

    @SerializedName("AccountType")
    val accountType: AccountLinkType? = null,

    @SerializedName("ProductCategory")
    val productCategory: CustomerSegment = CustomerSegment.UNKNOWN,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("IsMinor")
    val isMinor: Boolean = false,

    @SerializedName("MSISDN")
    val mobileNumber: MobileNumber = MobileNumber(""),

    @SerializedName("Name")
    var name: String = "",

    @SerializedName("SubFlowStatus")
    val flowStatusFlags: HashMap<String, Any> = hashMapOf(),

    var simExtendedDetails: SIMExtendedDetails?,

    var isSelected: Boolean = false,

    var isRenaming: Boolean = false,

    @SerializedName("BlockedStatuses")
    val blockedSimStatuses: ArrayList<BlockingType?>? = null,

    @SerializedName("IsTerminationScheduled")
    val isTerminationScheduled: Boolean = false,

    var isSingle: Boolean = false

) : Parcelable {

    /** The name most screens read the line's number by. */
    val mobileNumber2: MobileNumber
        get() = mobileNumber

    /** The account's own (primary) line, as the termination screens ask. */
    val isPrimaryAccount: Boolean
        get() = isPrimaryOrMergedSingle()

    // Reads the fields in the order written by writeToParcel; map keys and values may be null
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AccountLinkType.valueOf(parcel.readString()!!),
        CustomerSegment.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readParcelable<MobileNumber>(SIMDetails::class.java.classLoader) as MobileNumber,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            HashMap<String?, Any?>(size).apply {
                // The loop runs as many times as the size int read just before it. The unchecked
                // cast lets the map, built with nullable types, be passed where HashMap<String,
                // Any> is declared.
                repeat(size) {
                    // The key is read before the value, which matches writeString followed by
                    // writeValue on the writing side.
                    put(parcel.readString(), parcel.readValue(SIMDetails::class.java.classLoader))
                }
            }
        } as HashMap<String, Any>,
        if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<SIMExtendedDetails>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0)
            ArrayList<BlockingType?>().apply {
                (0 until parcel.readInt()).forEach {
                    // Each element carries its own 0/1 marker. For example, [BLOCKED_A, null] is
                    // written as 1, 2, 1, "BLOCKED_A", 0, and this line rebuilds it from
                    // everything after the first 1 and the count.
                    add(if (parcel.readInt() == 0) null else BlockingType.valueOf(parcel.readString()!!))
                }
            } else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    /**
     *   Checks if termination is scheduled for [SIMDetails]
     */
    fun isActivationScheduled(): Boolean =
        isTerminationScheduled || (simExtendedDetails?.scheduledAction != null &&
                simExtendedDetails?.scheduledAction?.scheduledAction == 1 &&
                simExtendedDetails?.scheduledAction?.scheduledActionDate != null)

    /**
     * True for PRIMARY, and true for MERGED only when isSingle is set. MERGED with isSingle false
     * gives false, and a null accountType gives false.
     */
    fun isPrimaryOrMergedSingle(): Boolean {
        return accountType == AccountLinkType.PRIMARY || (accountType == AccountLinkType.MERGED && isSingle)
    }

    fun isSignupSurveyRequired(): Boolean {
        // A missing key gives false. A value that is present is cast to Boolean, so a value of any
        // other type throws ClassCastException.
        if (flowStatusFlags["is_signup_survey_required"] != null) {
            return flowStatusFlags["is_signup_survey_required"] as Boolean
        }
        return false
    }

    /**
     * True only when both flags read false, which includes the case where both keys are absent
     * from the map.
     */
    fun isAwaitingDeliveryAndSignature(): Boolean {
        return !isSimDelivered() && !isBelmeTraSignatureSubmitted()
    }

    /**
     * Uses the same lookup-then-cast pattern as isSignupSurveyRequired.
     */
    fun isBelmeTraSignatureSubmitted(): Boolean {
        if (flowStatusFlags["is_belmetra_signature_submitted"] != null) {
            return flowStatusFlags["is_belmetra_signature_submitted"] as Boolean
        }
        return false
    }

    /**
     * The order of the branches sets the precedence: a list holding both BLOCKED_B and BLOCKED_A
     * returns BLOCKED_A. A null list, or one holding none of these three values, gives null.
     */
    fun getBlockedStatus(): BlockingType? {
        return when {
            blockedSimStatuses?.contains(BlockingType.BLOCKED_A) == true -> BlockingType.BLOCKED_A
            blockedSimStatuses?.contains(BlockingType.BLOCKED_B) == true -> BlockingType.BLOCKED_B
            blockedSimStatuses?.contains(BlockingType.BLOCKED_TRA) == true -> BlockingType.BLOCKED_TRA
            else -> null
        }
    }

    /**
     * Every write here must line up, in order and in type, with a read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(accountNumber)
            // The 0/1 marker lets the reader tell a null accountType from a present one before it
            // reads a string.
            if (accountType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only the enum name is written, and the constructor rebuilds the value with
                // valueOf.
                writeString(accountType?.name)
            }
            writeString(productCategory.name)
            writeString(email)
            writeInt(if (isMinor) 1 else 0)
            writeParcelable(mobileNumber, flags)
            writeString(name)
            // The entry count goes first so the reader knows how many key/value pairs follow.
            writeInt(flowStatusFlags.size)
            flowStatusFlags.forEach { (key, value) ->
                writeString(key)
                // writeValue tags the value with its type, which is what lets readValue restore
                // it. A value of a type Parcel does not support makes this call throw.
                writeValue(value)
            }
            if (simExtendedDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object is written inline right after its marker and is read back
                // through the parcelize creator.
                simExtendedDetails?.writeToParcel(this, flags)
            }
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isRenaming) 1 else 0)
            if (blockedSimStatuses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The element count follows the presence marker, matching the read order in the
                // constructor.
                writeInt(blockedSimStatuses.size)
                blockedSimStatuses.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(it.name)
                    }
                }
            }
            writeInt(if (isTerminationScheduled) 1 else 0)
            writeInt(if (isSingle) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same field set that hashCode folds, so the two methods must change together. UI
     * flags such as isSelected take part, which means the same account with a different selection
     * state is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SIMDetails) return false

        if (accountNumber != other.accountNumber) return false
        if (accountType != other.accountType) return false
        if (productCategory != other.productCategory) return false
        if (email != other.email) return false
        if (isMinor != other.isMinor) return false
        if (mobileNumber != other.mobileNumber) return false
        if (name != other.name) return false
        if (flowStatusFlags != other.flowStatusFlags) return false
        if (simExtendedDetails != other.simExtendedDetails) return false
        if (isSelected != other.isSelected) return false
        if (isRenaming != other.isRenaming) return false
        if (blockedSimStatuses != other.blockedSimStatuses) return false
        if (isTerminationScheduled != other.isTerminationScheduled) return false
        if (isSingle != other.isSingle) return false

        return true
    }

    /**
     * Folds each field with a multiplier of 31, in the same order as equals, and a null nullable
     * field adds 0.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + productCategory.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + isMinor.hashCode()
        result = 31 * result + mobileNumber.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + flowStatusFlags.hashCode()
        result = 31 * result + (simExtendedDetails?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isRenaming.hashCode()
        result = 31 * result + (blockedSimStatuses?.hashCode() ?: 0)
        result = 31 * result + isTerminationScheduled.hashCode()
        result = 31 * result + isSingle.hashCode()
        return result
    }

    /**
     * Missing extended details or a missing scheduled action gives false. Otherwise the result is
     * true only for action code 2.
     */
    fun isSuspensionScheduled(): Boolean =
        simExtendedDetails?.scheduledAction != null &&
                simExtendedDetails?.scheduledAction?.scheduledAction == 2

    /**
     * Compares the raw number strings and returns the first matching entry. It returns null when
     * nothing matches or when the extended details are absent.
     */
    fun findMatchingNumberDetails(): NumberDetails? {
        return simExtendedDetails?.numbers?.find {
            it.mobileNumber.number == mobileNumber.number
        }
    }

    /**
     *   Returns the [SIMDetails] plan name
     */
    fun getPlanName(context: Context, periodInMonths: Int): String {
        // For example, COMMITMENT with 12 returns the commitment string formatted with 12, while
        // COMMITMENT with 3 returns the monthly variant. Categories not listed fall back to the
        // enum's own value text.
        return when (productCategory) {
            CustomerSegment.PAYG -> context.getString(R.string.Generic_PlanName_PAYG)
            CustomerSegment.TOURISTS -> context.getString(R.string.Generic_PlanName_Tourist)
            CustomerSegment.BROADBAND -> context.getString(R.string.Generic_PlanName_HomeInternet)
            CustomerSegment.COMMITMENT ->
                when (periodInMonths) {
                    6, 12 -> {
                        context.getString(R.string.Generic_PlanName_Commitment, periodInMonths)
                    }
                    else -> {
                        context.getString(R.string.Generic_PlanName_Commitment_Monthly)
                    }
                }
            //Fallback
            else -> productCategory.value
        }
    }

    /**
     *   Returns the [SIMExtendedDetails]'s [Product] if not null
     */
    fun getProduct(): Product? = simExtendedDetails?.product

    /**
     *   Returns the [SIMExtendedDetails]'s [ScheduledAction] if not null
     */
    fun getScheduledAction(): ScheduledAction? = simExtendedDetails?.scheduledAction

    /**
     *   Returns the [SIMDetails]'s SIM status or an empty String if unavailable
     */
    fun getStatusLabel(context: Context): String {
        val status =
            if (flowStatusFlags != null) {
                when {
                    // The checks run in order: activated wins over delivery, delivery wins over
                    // plan paid, and plan not paid is the default. As in isSimDelivered, a key
                    // that is missing or not true counts as false.
                    flowStatusFlags["is_sim_activated"] == true ->
                        R.string.label_sim_status_activated
                    flowStatusFlags["is_delivery_in_progress"] == true ||
                            flowStatusFlags["has_delivery_arrived"] == true ->
                        R.string.label_sim_status_delivery_in_progress

                    flowStatusFlags["is_plan_paid"] == true ->
                        R.string.label_sim_status_plan_paid
                    else ->
                        R.string.label_sim_status_plan_not_paid
                }
            } else 0
        // A status of 0 gives an empty string instead of a resource lookup. Any chosen label id is
        // a real resource id and so is above 0.
        return if (status > 0) context.getString(status) else ""
    }

    /**
     *   Returns if a [SIMDetails]'s status is "Active"
     */
    fun isSimActivated(): Boolean = flowStatusFlags["is_sim_activated"] == true

    /**
     *   Returns if a [SIMDetails]'s status is delivered
     */
    fun isSimDelivered(): Boolean {
        // Uses the same pattern as the other flag readers: an absent key is false, and a present
        // value is cast to Boolean.
        if (flowStatusFlags["is_sim_delivered"] != null) {
            return flowStatusFlags["is_sim_delivered"] as Boolean
        }
        return false
    }

    /**
     * The output includes every field, email and name among them.
     */
    override fun toString(): String {
        return "SIMDetails(accountNumber=$accountNumber, accountType=$accountType, productCategory=$productCategory, email=$email, isMinor=$isMinor, mobileNumber=$mobileNumber, name=$name, flowStatusFlags=$flowStatusFlags, simExtendedDetails=$simExtendedDetails, isSelected=$isSelected, isRenaming=$isRenaming, blockedSimStatuses=$blockedSimStatuses, isTerminationScheduled=$isTerminationScheduled, isSingle=$isSingle)"
    }

    /**
     * Looks only at accountType, whereas isPrimaryOrMergedSingle also requires isSingle for merged
     * lines.
     */
    fun isMerged(): Boolean = accountType == AccountLinkType.MERGED

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<SIMDetails> {
        override fun createFromParcel(parcel: Parcel): SIMDetails {
            // Delegates to the Parcel constructor, which does all the reading.
            return SIMDetails(parcel)
        }

        override fun newArray(size: Int): Array<SIMDetails?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
