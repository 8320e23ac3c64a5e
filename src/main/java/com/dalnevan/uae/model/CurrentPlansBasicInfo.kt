/*
 * Holds a customer's current plans with their renewal, pause, speed-limit, pricing and commitment
 * data, filled by Gson from the names in the SerializedName annotations and passed between Android
 * components as a Parcelable. The computed properties read through to the nested renewal info or
 * fall back to a default PackagePrice, so callers never get a null price. writeToParcel and the
 * private Parcel constructor must keep the same field order and encoding, and CREATOR is what
 * Android uses to rebuild the object.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import com.dalnevan.uae.model.enums.PeriodUnit
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.VanityPlan
import com.dalnevan.uae.model.enums.CustomerSegment
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CurrentPlansBasicInfo(

    @SerializedName(value = "plans")
    var currentPlansDetails: ArrayList<CurrentPlanDetails>?,
    @SerializedName(value = "next_renewal")
    var nextRenewalInfo: NextRenewalInfo?,
    @SerializedName(value = "is_plan_paused")
    var isPlanPaused: Boolean,
    @SerializedName(value = "is_limited_speed")
    var isLimitedSpeed: Boolean,
    @SerializedName(value = "limited_speed_balance")
    var limitedSpeedBalance: Double,
    @SerializedName(value = "auto_resume_plan_date")
    var autoResumePlanDate: Date?,
    @SerializedName(value = "plan_pause_start_date")
    var planPauseStartDate: Date?,
    @SerializedName(value = "plan_vanity")
    var planVanityLevel: VanityPlan,
    @SerializedName(value = "next_package_price")
    var _nextRenewalPackagePrice: PackagePrice?,
    @SerializedName(value = "package_price")
    var _packagePrice: PackagePrice?,
    @SerializedName(value = "product_category")
    var productCategory: CustomerSegment,
    @SerializedName(value = "product_code")
    var productCode: Int,
    @SerializedName(value = "product_commitment")
    var productCommitmentDuration: Int,
    @SerializedName(value = "commitment_value_type")
    var productCommitmentType: PeriodUnit

) : Parcelable {

    /**
     * Null when nextRenewalInfo is absent; unlike the prices below, no default is substituted.
     */
    val nextPaymentDate: Date?
        get() = nextRenewalInfo?.nextPaymentDate

    val nextRenewalDate: Date?
        get() = nextRenewalInfo?.nextRenewalDate

    /**
     * A missing backing field yields a new PackagePrice on every read, and that default is never
     * stored back.
     */
    val nextRenewalPackagePrice: PackagePrice
        get() = _nextRenewalPackagePrice ?: PackagePrice()

    val packagePrice: PackagePrice
        get() = _packagePrice ?: PackagePrice()

    /**
     * Looks in every plan's currentPlans list for an entry that is unlimited, a booster and of
     * type VOICE_INTERNATIONAL; a null outer or inner list counts as no match.
     */
    fun hasUnlimitedInternationalBooster(): Boolean {
        var isUnlimitedInternational = false
        currentPlansDetails?.forEach { plan ->
            plan.currentPlans?.forEach nestedForEach@{ planInfo ->
                if (planInfo.isUnlimited() && planInfo.isBooster() && planInfo.type == PlanType.VOICE_INTERNATIONAL) {
                    isUnlimitedInternational = true
                    // This label returns only from the current inner lambda call, so iteration
                    // continues, but the flag is never reset, so one match keeps the result true.
                    return@nestedForEach
                }
            }
        }
        return isUnlimitedInternational
    }

    /**
     * True when every base plan renews unchanged; entries that are not base plans are ignored, and
     * a null or empty list gives true.
     */
    fun isNextRenewalPlanSameAsCurrent(): Boolean {
        return if (currentPlansDetails != null) {
            currentPlansDetails!!.all { it.isNextRenewalPlanSameToCurrent() || !it.isBasedPlan() }
        } else true
    }

    // Reads the fields in the order written by writeToParcel; a leading 0 marks a null list
    private constructor(parcel: Parcel) : this(
        (if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<CurrentPlanDetails?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(CurrentPlansBasicInfo::class.java.classLoader))
                }
            }
        }) as ArrayList<CurrentPlanDetails>?,
        if (parcel.readInt() != 0) NextRenewalInfo.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        VanityPlan.valueOf(parcel.readString()!!),
        parcel.readParcelable(CurrentPlansBasicInfo::class.java.classLoader),
        parcel.readParcelable(CurrentPlansBasicInfo::class.java.classLoader),
        CustomerSegment.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        PeriodUnit.valueOf(parcel.readString()!!)
    )

    /**
     * The private Parcel constructor reads these values back by position, so any change to order
     * or encoding here must be made there too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 presence flag comes first, then the size and each element; two plans write 1, 2,
        // plan, plan.
        if (currentPlansDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPlansDetails!!.size)
            for (planDetail in currentPlansDetails!!) {
                parcel.writeParcelable(planDetail, flags)
            }
        }
        if (nextRenewalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader calls NextRenewalInfo.CREATOR
            // directly rather than readParcelable.
            nextRenewalInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPlanPaused) 1 else 0)
        parcel.writeInt(if (isLimitedSpeed) 1 else 0)
        parcel.writeDouble(limitedSpeedBalance)
        parcel.writeSerializable(autoResumePlanDate)
        parcel.writeSerializable(planPauseStartDate)
        // Enums travel by name; an unknown name makes valueOf throw on read.
        parcel.writeString(planVanityLevel.name)
        // The raw nullable fields are written rather than the defaulting getters, so a null price
        // stays null after the round trip.
        parcel.writeParcelable(_nextRenewalPackagePrice, flags)
        parcel.writeParcelable(_packagePrice, flags)
        parcel.writeString(productCategory.name)
        parcel.writeInt(productCode)
        parcel.writeInt(productCommitmentDuration)
        parcel.writeString(productCommitmentType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentPlansBasicInfo> = CurrentPlansBasicInfoCreator()
    }

    class CurrentPlansBasicInfoCreator : android.os.Parcelable.Creator<CurrentPlansBasicInfo> {
        override fun createFromParcel(parcel: Parcel) = CurrentPlansBasicInfo(parcel)
        override fun newArray(size: Int): Array<CurrentPlansBasicInfo?> = arrayOfNulls(size)
    }
}
