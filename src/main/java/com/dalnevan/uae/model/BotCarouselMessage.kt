/*
 * Holds the list of carousel cards that Gson fills from a "carousel" JSON array, and makes it
 * Parcelable so it can be passed between Android components. Each card carries a title, content,
 * tab name, a list of Buttons and an optional image URL. Writing puts a count first and then each
 * card in list order. Reading takes the count and rebuilds the cards through Message.CREATOR,
 * which in turn rebuilds buttons through Buttons.CREATOR. A Parcel carries no field names, so each
 * reader must consume values in exactly the order its writer wrote them.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BotCarouselMessage (

    @SerializedName("carousel")
    val carousel: List<BotCarouselMessage.Message> ) : Parcelable {

    override fun describeContents() = 0
    /**
     * The list is stored as a count followed by one block per card; for example, two cards produce
     * the int 2 and then two Message blocks.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carousel.size)
        carousel.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<BotCarouselMessage> {
            // Reads the count first, then calls Message.CREATOR that many times; a count of 0
            // yields an empty list.
            override fun createFromParcel(parcel: Parcel) = BotCarouselMessage(mutableListOf<BotCarouselMessage.Message>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    this.add(Message.CREATOR.createFromParcel(parcel))
                }
            })
            override fun newArray(size: Int) = arrayOfNulls<BotCarouselMessage>(size)
        }
    }

    data class Message (

        @SerializedName("title")
        val title: String,

        @SerializedName("content")
        val content: String,

        @SerializedName("tabName")
        val tabName: String,

        @SerializedName("buttons")
        val buttons: List<Buttons> = emptyList(),

        @SerializedName("imageUrl")
        val imageUrl: String? = "" ) : Parcelable {

        override fun describeContents() = 0
        /**
         * The order written here is title, content, tabName, button count, buttons, imageUrl, and
         * createFromParcel below reads them in that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(tabName)
            // Gson can leave buttons null when the key is missing, despite the declared type.
            @Suppress("USELESS_ELVIS")
            val items: List<Buttons> = buttons ?: emptyList()
            // The reader needs this count to know how many Buttons blocks to consume before it
            // reaches imageUrl.
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(imageUrl)
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<BotCarouselMessage.Message> {
                // The first three strings must have been written non-null, because !! throws
                // otherwise; imageUrl is read without !!, so a null image URL comes back as null.
                override fun createFromParcel(parcel: Parcel) = Message(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    mutableListOf<Buttons>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            this.add(Buttons.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString()
                )
                override fun newArray(size: Int) = arrayOfNulls<BotCarouselMessage.Message>(size)
            }
        }
    }
}
