/*
 * Holds a sharing add-on, its payment response, a list of payment breakdown items and the plan's
 * sharing limits, mapped from JSON keys by Gson through the SerializedName annotations. Both
 * classes write themselves to an Android Parcel and are rebuilt by hand-written creators. The
 * creators read fields in exactly the order writeToParcel writes them, so any added, removed or
 * reordered field must change both sides together. SharingPlanDetails also turns its raw numbers
 * into display strings through FormatUtils, using serviceType to choose the formatting.
 */
package com.dalnevan.uae.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.FormatUtils

@StabilityInferred(parameters = 0)
@SuppressLint("ParcelCreator")
data class SharingDetails(
    @SerializedName(value = "add_on")
    val addOn: AddOn,
    @SerializedName(value = "credit_card")
    val creditCard: PaymentResponse,
    @SerializedName(value = "payment_method")
    val breakdownItems: ArrayList<PaymentBreakdownItem>,
    @SerializedName(value = "sharing_plan_details")
    val sharingPlanDetails: SharingPlanDetails

) : Parcelable {

    /**
     * Amounts are Longs; each display getter converts its amount to Float and passes serviceType,
     * so one raw amount can be shown differently for different plan types.
     */
    @SuppressLint("ParcelCreator")
    @StabilityInferred(parameters = 1)
    data class SharingPlanDetails(
        @SerializedName(value = "Amount")
        val amount: Long,
        @SerializedName(value = "AvailableAmountToShare")
        val availableAmountToShare: Long,
        @SerializedName(value = "AvailableNumberOfShares")
        val availableNumberOfShares: Int,
        @SerializedName(value = "MSISDN")
        val mSISDN: String,
        @SerializedName(value = "MaximumAmountToShare")
        val maximumAmountToShare: Long,
        @SerializedName(value = "MaximumNumberOfShares")
        val maximumNumberOfShares: Int,
        @SerializedName(value = "ServiceType")
        val serviceType: PlanType,
        @SerializedName(value = "SharedAmount")
        val sharedAmount: Long,
        ) : Parcelable {


        val formattedNumber: String?
            get() = FormatUtils.formatUaeNumber(mSISDN)

        val maximumToShareValue: String?
            get() = FormatUtils.formatUsageAmount(maximumAmountToShare.toFloat(), serviceType, true)

        /**
         * The unit is resolved apart from the number, so callers can show value and unit
         * separately or join them as getSharedAmount does.
         */
        val formattedAmountUnit: String
            get() = FormatUtils.resolveUsageUnit(amount.toFloat(), serviceType, true, true)

        val formattedAmountValue: String
            get() = FormatUtils.formatUsageAmount(amount.toFloat(), serviceType, true)

        val availableAmountToShareValue: String?
            get() = FormatUtils.formatUsageAmount(availableAmountToShare.toFloat(), serviceType, true)

        val availableAmountToShareUnit: String?
            get() = FormatUtils.resolveUsageUnit(availableAmountToShare.toFloat(), serviceType, true, true)

        /**
         * Returns the share count as text, e.g. 3 becomes "3".
         */
        fun getAvailableNumberOfShares(): String {
            return availableNumberOfShares.toString()
        }

        /**
         * Joins the value and unit from amount with no separator between them.
         */
        fun getSharedAmount(): String {
            return "$formattedAmountValue$formattedAmountUnit"
        }


        override fun describeContents(): Int = 0

        /**
         * Writes the fields in constructor order, which is the order SharingPlanDetailsCreator
         * reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(amount)
            parcel.writeLong(availableAmountToShare)
            parcel.writeInt(availableNumberOfShares)
            parcel.writeString(mSISDN)
            parcel.writeLong(maximumAmountToShare)
            parcel.writeInt(maximumNumberOfShares)
            // The enum is stored by its constant name; reading it back with valueOf throws
            // IllegalArgumentException if the name matches no PlanType constant.
            parcel.writeString(serviceType.name)
            parcel.writeLong(sharedAmount)
        }

        class SharingPlanDetailsCreator : Parcelable.Creator<SharingPlanDetails> {
            override fun createFromParcel(parcel: Parcel): SharingPlanDetails {
                // The reads follow the write order; each !! throws NullPointerException if a null
                // string was written.
                return SharingPlanDetails(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    PlanType.valueOf(parcel.readString()!!),
                    parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<SharingPlanDetails?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * mechanism looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SharingPlanDetails> = SharingPlanDetailsCreator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(addOn, flags)
        parcel.writeParcelable(creditCard, flags)
        // The item count goes first so the creator knows how many items to read before the plan
        // details begin.
        parcel.writeInt(breakdownItems.size)
        breakdownItems.forEach {
            parcel.writeParcelable(it, flags)
        }
        // The plan details are written inline with no class name, so the creator must read them
        // through SharingPlanDetails.CREATOR rather than readParcelable.
        sharingPlanDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SharingDetailsCreator : Parcelable.Creator<SharingDetails> {
        override fun createFromParcel(parcel: Parcel): SharingDetails {
            // Both objects are read with this class's class loader; !! throws if a null was
            // written.
            val addOn = parcel.readParcelable<AddOn>(SharingDetails::class.java.classLoader)!!
            val creditCard =
                parcel.readParcelable<PaymentResponse>(SharingDetails::class.java.classLoader)!!
            val breakdownItemsSize = parcel.readInt()
            // The list is typed as nullable because readParcelable may return null, and it is cast
            // to the non-null type on return.
            val breakdownItems = ArrayList<PaymentBreakdownItem?>(breakdownItemsSize)
            for (i in 0 until breakdownItemsSize) {
                breakdownItems.add(parcel.readParcelable(SharingDetails::class.java.classLoader))
            }
            // Reads the inline plan details that follow the last breakdown item.
            val sharingPlanDetails = SharingPlanDetails.CREATOR.createFromParcel(parcel)
            // Items are taken from the parcel as they are, without null checks
            @Suppress("UNCHECKED_CAST")
            return SharingDetails(
                addOn = addOn,
                creditCard = creditCard,
                breakdownItems = breakdownItems as ArrayList<PaymentBreakdownItem>,
                sharingPlanDetails = sharingPlanDetails
            )
        }

        override fun newArray(size: Int): Array<SharingDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Parcel can rebuild SharingDetails.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SharingDetails> = SharingDetailsCreator()
    }
}
