/*
 * Holds an instalment plan's amount, currency, fee including VAT, total and its list of dated
 * instalments, all nullable as parsed by Gson. writeToParcel flattens these into a Parcel and
 * TimelineCreator reads them back field by field. Each instalment is written and read inline by
 * InstalmentDetail's own methods, so both classes must stay in step, and reading must follow
 * exactly the write order.
 */
package com.dalnevan.uae.domain.models.instalment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstallmentTimeline(
    @SerializedName("Amount")
    val amount: Double?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("InstallmentFeeIncVAT")
    val installmentFeeIncVAT: Double?,
    @SerializedName("Total")
    val total: Double?,
    @SerializedName("installmentDetails")
    val installmentDetails: List<InstalmentDetail>?
) : Parcelable {

    class TimelineCreator : Parcelable.Creator<InstallmentTimeline> {
        override fun createFromParcel(parcel: Parcel): InstallmentTimeline {
            // Constructor arguments are evaluated left to right, so each read consumes the Parcel
            // in write order: amount, currency, fee, total, then the list.
            return InstallmentTimeline(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) {
                    // The size is only present when the flag was non-zero; for an empty list the
                    // flag is 1 and the size is 0, which gives an empty list rather than null.
                    val size = parcel.readInt()
                    ArrayList<InstalmentDetail>(size).apply {
                        for (i in 0 until size) {
                            // Each element takes exactly the values InstalmentDetail.writeToParcel
                            // wrote, so the next element starts where this one ended.
                            add(InstalmentDetail.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<InstallmentTimeline?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        // Currency has no flag because writeString records null itself.
        dest.writeString(currency)
        if (installmentFeeIncVAT == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(installmentFeeIncVAT)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total)
        }
        if (installmentDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For a list of three instalments this writes 1, then 3, then the three details back
            // to back.
            dest.writeInt(installmentDetails.size)
            installmentDetails.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentTimeline> = TimelineCreator()
    }

}
