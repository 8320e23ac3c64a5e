/*
 * Holds a subscription's renewal and payment state, read from JSON under the keys given in the
 * SerializedName annotations and passed between Android components as a Parcelable. writeToParcel
 * writes the twelve fields in a fixed order, and CREATOR.createFromParcel reads them back in
 * exactly that order. Adding, removing or reordering a field means changing both methods together.
 * Booleans travel as ints.
 */
package com.dalnevan.uae.domain.models.renewal

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * Each Date default is the moment the object is built, not a fixed value, so two instances built
 * from defaults can hold different dates.
 */
data class NextRenewalInfo(
    @SerializedName("date")
    val nextRenewalDate: Date = Date(),

    @SerializedName("next_payment_date")
    val nextPaymentDate: Date = Date(),

    @SerializedName("is_last_renewal_failed")
    val lastRenewalFailed: Boolean = false,

    @SerializedName("is_last_renewal_failed_with_no_cc")
    val lastRenewalFailedDueToMissingCreditCard: Boolean = false,

    @SerializedName("renewal_remaining_days")
    val renewalRemainingDays: Int = 0,

    @SerializedName("is_last_payment_failed_due_to_non_recurring_card")
    val isLastRenewalFailedDueNonRecurring: Boolean = false,

    @SerializedName("renewal_payment_pending")
    val isLastRenewalPaymentPending: Boolean = false,

    @SerializedName("next_renewal_product_code")
    val nextRenewalProductCode: Int = -1,

    @SerializedName("payment_is_done_but_plan_not_added")
    val isPaymentDoneButPlanNotAdded: Boolean = false,

    @SerializedName("remaining_renewal")
    val renewalRemainingMonths: Int = 0,

    @SerializedName("is_plan_paused")
    val isPlanPaused: Boolean = false,

    @SerializedName("is_auto_payment_enabled")
    val isAutoPaymentEnabled: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The dates go through Java serialization, so the reader must use readSerializable and
            // cast back to Date in the same slots.
            writeSerializable(nextRenewalDate)
            writeSerializable(nextPaymentDate)
            // Each Boolean is encoded as 1 for true and 0 for false.
            writeInt(if (lastRenewalFailed) 1 else 0)
            writeInt(if (lastRenewalFailedDueToMissingCreditCard) 1 else 0)
            writeInt(renewalRemainingDays)
            writeInt(if (isLastRenewalFailedDueNonRecurring) 1 else 0)
            writeInt(if (isLastRenewalPaymentPending) 1 else 0)
            writeInt(nextRenewalProductCode)
            writeInt(if (isPaymentDoneButPlanNotAdded) 1 else 0)
            writeInt(renewalRemainingMonths)
            writeInt(if (isPlanPaused) 1 else 0)
            writeInt(if (isAutoPaymentEnabled) 1 else 0)
        }
    }

    /**
     * Naming the companion CREATOR lets Android's Parcelable machinery find it as the class's
     * static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<NextRenewalInfo> {
        /**
         * readInt() != 0 turns any nonzero int into true, so 1 reads back as true and 0 as false.
         */
        override fun createFromParcel(parcel: Parcel) =
            NextRenewalInfo(
                nextRenewalDate = parcel.readSerializable() as Date,
                nextPaymentDate = parcel.readSerializable() as Date,
                lastRenewalFailed = parcel.readInt() != 0,
                lastRenewalFailedDueToMissingCreditCard = parcel.readInt() != 0,
                renewalRemainingDays = parcel.readInt(),
                isLastRenewalFailedDueNonRecurring = parcel.readInt() != 0,
                isLastRenewalPaymentPending = parcel.readInt() != 0,
                nextRenewalProductCode = parcel.readInt(),
                isPaymentDoneButPlanNotAdded = parcel.readInt() != 0,
                renewalRemainingMonths = parcel.readInt(),
                isPlanPaused = parcel.readInt() != 0,
                isAutoPaymentEnabled = parcel.readInt() != 0
            )

        /**
         * Returns size slots, all null, for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<NextRenewalInfo?> = arrayOfNulls(size)
    }
}
