/*
 * Holds one carousel button, with a title, an optional url and a ContactPriority type, and makes
 * it Parcelable. It writes three strings and reads them back in the same order.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Buttons (

    @SerializedName("title")
    val title: String,

    @SerializedName("url")
    val url: String?,

    @SerializedName("type")
    val type: ContactPriority
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        // The type is stored by its enum constant name, so valueOf on the read side must find a
        // constant of that exact name or it throws IllegalArgumentException.
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Buttons> {
            // url is read without !!, so a null url round-trips as null, while title and the type
            // name must be non-null.
            override fun createFromParcel(parcel: Parcel) = Buttons(
                parcel.readString()!!,
                parcel.readString(),
                ContactPriority.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<Buttons>(size)
        }
    }
}
