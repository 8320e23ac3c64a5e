/*
 * Gives a Gson-parsed list of customer tickets a hand-written Parcelable form. The outer writer
 * stores the list size, then each HLPTicket writes its own fields. The outer CREATOR reads that
 * count and calls the nested CREATOR the same number of times. Every value sits in one flat
 * parcel, so field order in all writers and readers must match exactly.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HLPTicketsResponse(
        @SerializedName("list_of_customer_tickets")
        val list_of_customer_tickets: List<HLPTicket>
) : Parcelable {

    data class HLPTicket(
            @SerializedName("TicketKey")
            val ticketKey: String,
            @SerializedName("Status")
            val status: ResolutionState
    ) : Parcelable {

        /**
         * Writes the key, then the enum constant's name, and createFromParcel reads them back in
         * that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(ticketKey)
            writeString(status.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HLPTicket> {
            /**
             * The !! throws if a null string was stored, and valueOf throws if the name no longer
             * matches a ResolutionState constant.
             */
            override fun createFromParcel(parcel: Parcel): HLPTicket {
                return HLPTicket(
                        ticketKey = parcel.readString()!!,
                        status = ResolutionState.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<HLPTicket?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The count comes first. For two tickets the parcel holds 2, key1, status1, key2, status2,
        // with no separators.
        writeInt(list_of_customer_tickets.size)
        list_of_customer_tickets.forEach { text ->
            text.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HLPTicketsResponse> {
        override fun createFromParcel(parcel: Parcel): HLPTicketsResponse {

            val size = parcel.readInt()
            val dataList = mutableListOf<HLPTicket>()

            for (i in 0 until size) {
                dataList.add(HLPTicket.createFromParcel(parcel))
            }

            return HLPTicketsResponse(
                    list_of_customer_tickets = dataList
            )
        }

        override fun newArray(size: Int): Array<HLPTicketsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
