/*
 * Models a list of offer messages, each with a title, content, tab name, optional image URL and
 * action buttons, as read by Gson and passed through a Parcel. ZendeVioResponse writes a count and
 * then each Message. Each Message writes its strings, a button count and then each Buttons in
 * turn. The secondary constructors read the same sequence back through the nested CREATOR objects.
 * The Parcel holds no field names, so the field order in each writeToParcel must match its
 * constructor exactly.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ZendeVioResponse(
    @SerializedName("offers")
    val offers: List<Message>
) : Parcelable {
    /**
     * Gson maps the JSON strings "primary" and "secondary" to these constants, while the Parcel
     * stores the constant name, such as Primary.
     */
    enum class ButtonType {
        @SerializedName("primary")
        Primary,

        @SerializedName("secondary")
        Secondary
    }

    data class Buttons(
        @SerializedName("Title")
        val title: String,
        @SerializedName("URL")
        val url: String?,
        @SerializedName("Type")
        val type: ButtonType
    ) : Parcelable {
        /**
         * url is the only field read without !!, so a null URL survives the round trip. A type
         * name that is not a constant of ButtonType makes valueOf throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            ButtonType.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Buttons> = object : Parcelable.Creator<Buttons> {
                override fun createFromParcel(parcel: Parcel): Buttons {
                    return Buttons(parcel)
                }

                override fun newArray(size: Int): Array<Buttons?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Message(
        @SerializedName("Title")
        val title: String,
        @SerializedName("Content")
        val content: String,
        @SerializedName("TabName")
        val tabName: String,
        @SerializedName("Buttons")
        val buttons: List<Buttons> = emptyList(),
        @SerializedName("ImageUrl")
        val imageUrl: String? = ""
    ) : Parcelable {
        /**
         * The button list is read by its count, so a count of 2 calls Buttons.CREATOR twice and 0
         * gives an empty list. imageUrl is read last and stays null if it was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            List(parcel.readInt()) { Buttons.CREATOR.createFromParcel(parcel) },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(tabName)
            // The count goes first so the reader knows how many buttons follow. An empty list
            // writes just 0.
            // Gson can leave buttons null when the key is missing, despite the declared type.
            @Suppress("USELESS_ELVIS")
            val items: List<Buttons> = buttons ?: emptyList()
            parcel.writeInt(items.size)
            for (button in items) {
                button.writeToParcel(parcel, flags)
            }
            // Written after the buttons because the constructor reads it last.
            parcel.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
                override fun createFromParcel(parcel: Parcel): Message {
                    return Message(parcel)
                }

                override fun newArray(size: Int): Array<Message?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Offers are stored as a count followed by each offer's fields, without null markers
    constructor(parcel: Parcel) : this(List(parcel.readInt()) { Message.CREATOR.createFromParcel(parcel) })

    /**
     * Each offer is written inline through its own writeToParcel, so an offers list of 3 writes
     * the number 3 followed by three Message blocks back to back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(offers.size)
        for (offer in offers) {
            offer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZendeVioResponse> =
            object : Parcelable.Creator<ZendeVioResponse> {
                override fun createFromParcel(parcel: Parcel): ZendeVioResponse {
                    return ZendeVioResponse(parcel)
                }

                override fun newArray(size: Int): Array<ZendeVioResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
