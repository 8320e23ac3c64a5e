/*
 * Holds the "results" list of question-and-answer records that Gson parses, and makes it
 * Parcelable. Each record has eight string fields: category, question, answer, keyword, url,
 * image_url, objectID and url_label. The outer list is written as a count followed by each record
 * in order. Each record is written as its eight strings in a fixed order and read back in that
 * same order. If either side were reordered, every later field would land in the wrong property.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BotMessage(
    @SerializedName("results")
    val results: List<BotMessage.Message>
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Prefixes the list with its size so that createFromParcel knows how many records to read; an
     * empty list writes only the int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(results.size)
        results.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BotMessage> {
            // Reads the size, then decodes that many records in sequence with Message.CREATOR.
            override fun createFromParcel(parcel: Parcel) = BotMessage(mutableListOf<BotMessage.Message>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    this.add(Message.CREATOR.createFromParcel(parcel))
                }
            })
            override fun newArray(size: Int) = arrayOfNulls<BotMessage>(size)
        }
    }

    data class Message(
        @SerializedName("category")
        val category: String,
        @SerializedName("question")
        val question: String,
        @SerializedName("answer")
        val answer: String,
        @SerializedName("keyword")
        val keyword: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("image_url")
        val image_url: String,
        @SerializedName("objectID")
        val objectId: String,
        @SerializedName("url_label")
        val urlLabel: String
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The eight fields are written in constructor order, which createFromParcel relies on when
         * it passes values positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeString(question)
            parcel.writeString(answer)
            parcel.writeString(keyword)
            parcel.writeString(url)
            parcel.writeString(image_url)
            parcel.writeString(objectId)
            parcel.writeString(urlLabel)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BotMessage.Message> {
                // Each readString() takes the next string in write order; the !! on every field
                // means a record written with any null field throws here.
                override fun createFromParcel(parcel: Parcel) = Message(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Message>(size)
            }
        }
    }
}
