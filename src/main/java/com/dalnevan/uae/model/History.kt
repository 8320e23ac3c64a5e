/*
 * Takes a Gson response of records with gained points and writes it into a Parcel by hand. History
 * writes a count, then each Data in turn, then links, message and success. Its CREATOR reads these
 * back in the same order and hands each record to Data's CREATOR. If a field moves on one side, it
 * must move on the other.
 */
package com.dalnevan.uae.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class History(
        @SerializedName("data")
        val data: List<Data>,
        @SerializedName("links")
        val links: List<String>,
        @SerializedName("message")
        val message: String,
        @SerializedName("success")
        val success: Boolean
) : Parcelable {

    @SuppressLint("ParcelCreator")
    data class Data(
            @SerializedName("category")
            val category: String,
            @SerializedName("gainedPoints")
            val gainedPoints: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("trxDate")
            val trxDate: Long
    ) : Parcelable {

        /**
         * Writes four fields as string, int, string and long, and the reader must take the same
         * types in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(category)
            writeInt(gainedPoints)
            writeString(name)
            writeLong(trxDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // A null category or name in the parcel makes the !! throw.
                return Data(
                        category = parcel.readString()!!,
                        gainedPoints = parcel.readInt(),
                        name = parcel.readString()!!,
                        trxDate = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The size goes first so the reader knows how many Data blocks come before the links.
        writeInt(data.size)
        data.forEach { text ->
            text.writeToParcel(this, flags)
        }
        writeStringList(links)
        writeString(message)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0.
        writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            // Reads exactly size Data entries. A size of 0 leaves dataList empty, and the next
            // read is the links list.
            val size = parcel.readInt()
            val dataList = mutableListOf<Data>()

            for (i in 0 until size) {
                dataList.add(Data.createFromParcel(parcel))
            }

            return History(
                    data = dataList,
                    links = parcel.createStringArrayList()!!,
                    message = parcel.readString()!!,
                    success = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<History?> {
            return arrayOfNulls(size)
        }
    }
}
