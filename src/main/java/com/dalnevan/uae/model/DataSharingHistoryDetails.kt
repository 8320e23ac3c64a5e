/*
 * Wraps a list of data-sharing history contacts so it can be parsed from the "history" JSON field
 * and passed as a Parcel. The list is written as its size followed by each contact, and read back
 * in that same order.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataSharingHistoryDetails(
    @SerializedName("history") val history: List<Contact>
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DataSharingHistoryDetails> = object : Parcelable.Creator<DataSharingHistoryDetails> {
            override fun createFromParcel(parcel: Parcel): DataSharingHistoryDetails {
                return DataSharingHistoryDetails(
                    history = (0 until parcel.readInt()).map {
                        kotlinx.parcelize.parcelableCreator<Contact>().createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<DataSharingHistoryDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(history.size)
        history.forEach {
            it.writeToParcel(dest, flags)
        }
    }

}
