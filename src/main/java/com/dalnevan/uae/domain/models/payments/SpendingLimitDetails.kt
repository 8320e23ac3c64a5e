/*
 * Holds current spending and the spending limits, mapped by Gson from lowercase JSON keys. In the
 * Parcel it is a double, two ints, then a 0/1 flag, and createFromParcel reads them back in
 * exactly that order, so any new field must be added to both methods in step.
 */
package com.dalnevan.uae.domain.models.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpendingLimitDetails(
    @field:SerializedName("currentspending")
    var currentSpending: Double = 0.0,
    @field:SerializedName("currentspendlimit")
    var currentSpendingLimit: Int = 0,
    @field:SerializedName("minspendlimit")
    var minimumSpendingLimit: Int = 0,
    @field:SerializedName("is_spending_limit_enabled")
    var isSpendingLimitEnabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(currentSpending)
        dest.writeInt(currentSpendingLimit)
        dest.writeInt(minimumSpendingLimit)
        // The flag is stored as an int: true writes 1, and any nonzero value reads back as true.
        dest.writeInt((if (isSpendingLimitEnabled) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<SpendingLimitDetails> {
        /**
         * Reads run in argument order: the double first, then the current limit, then the minimum
         * limit.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SpendingLimitDetails(
                readDouble(),
                readInt(),
                readInt(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SpendingLimitDetails?> {
            return arrayOfNulls(size)
        }
    }
}
