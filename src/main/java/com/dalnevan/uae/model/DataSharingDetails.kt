/*
 * Carries an account's data-sharing allowance so it can be built from JSON through the Gson field
 * names and passed between Android components as a Parcel. The allowance covers available and
 * maximum amounts and counts, the amount already shared, family and history contacts, and an
 * optional renewal date. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order, and each contact list is preceded by its size. The formatted properties turn the
 * maximum and available amounts into display text through FormatUtils as data-plan usage.
 */
package com.dalnevan.uae.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.FormatUtils
import java.util.Date
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class DataSharingDetails(
    @SerializedName("available_amount_to_share") val availableAmountToShare: Long,
    @SerializedName("available_number_of_shares") val availableNumberOfShares: Int,
    @SerializedName("family_accounts") val familyAccounts: List<Contact>,
    @SerializedName("history") val history: List<Contact>,
    @SerializedName("maximum_amount_to_share") val maximumAmountToShare: Long,
    @SerializedName("maximum_number_of_shares") val maximumNumberOfShares: Int,
    @SerializedName("shared_amount") val sharedAmount: Long,
    @SerializedName("renewal_date") val renewalDate: Date?
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DataSharingDetails> = object : Parcelable.Creator<DataSharingDetails> {
            // Reads fields back in exactly the order writeToParcel wrote them; any mismatch shifts
            // every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): DataSharingDetails {
                return DataSharingDetails(
                    availableAmountToShare = parcel.readLong(),
                    availableNumberOfShares = parcel.readInt(),
                    familyAccounts = (0 until parcel.readInt()).map {
                        kotlinx.parcelize.parcelableCreator<Contact>().createFromParcel(parcel)
                    },
                    history = (0 until parcel.readInt()).map {
                        kotlinx.parcelize.parcelableCreator<Contact>().createFromParcel(parcel)
                    },
                    maximumAmountToShare = parcel.readLong(),
                    maximumNumberOfShares = parcel.readInt(),
                    sharedAmount = parcel.readLong(),
                    renewalDate = parcel.readSerializable() as Date?
                )
            }

            override fun newArray(size: Int): Array<DataSharingDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(availableAmountToShare)
        dest.writeInt(availableNumberOfShares)
        // The size goes first so the reader knows how many contacts follow.
        dest.writeInt(familyAccounts.size)
        familyAccounts.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(history.size)
        history.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeLong(maximumAmountToShare)
        dest.writeInt(maximumNumberOfShares)
        dest.writeLong(sharedAmount)
        dest.writeSerializable(renewalDate)
    }


    /**
     * Joins the formatted number and unit of maximumAmountToShare with no separator between them.
     */
    val maxAmountToShare: String
        get() = formattedAmountValue+formattedAmountUnit

    val formattedAmountValue: String
        get() = FormatUtils.formatUsageAmount(maximumAmountToShare.toFloat(), PlanType.DATA, true)
    val formattedAmountUnit: String
        get() = FormatUtils.resolveUsageUnit(maximumAmountToShare.toFloat(), PlanType.DATA, true, true)

    val formattedAvailableAmountValue: String
        get() = FormatUtils.formatUsageAmount(availableAmountToShare.toFloat(), PlanType.DATA, true)
}
