/*
 * Describes one instalment: its due date, amount and sequence number, all nullable. The date goes
 * through the Parcel as a Serializable, while the two numbers each get a 0 or 1 presence flag.
 * InstallmentTimeline reads and writes these inline within its list, so the order of values here
 * defines its list format.
 */
package com.dalnevan.uae.domain.models.instalment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class InstalmentDetail(
    @SerializedName("dueDate")
    val dueDate: Date?,
    @SerializedName("installmentAmount")
    val amount: Double?,
    @SerializedName("installmentNumber")
    val installmentNumber: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable also accepts null, so the date needs no separate flag.
        dest.writeSerializable(dueDate)
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }

        // Example: a null amount and installment number 2 write 0, then 1 and 2.
        if (installmentNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(installmentNumber)
        }
    }

    class InstalmentDetailCreator : Parcelable.Creator<InstalmentDetail> {
        override fun createFromParcel(parcel: Parcel): InstalmentDetail {
            return InstalmentDetail(
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<InstalmentDetail?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * InstallmentTimeline calls this CREATOR directly for each list element.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InstalmentDetail> = InstalmentDetailCreator()
    }
}
