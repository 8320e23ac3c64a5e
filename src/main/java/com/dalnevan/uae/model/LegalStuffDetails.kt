/*
 * Carries a titled list of links, read from JSON by Gson and parcelled by hand. The outer object
 * writes its title, the link count, then each Link through Link.writeToParcel.
 * LegalStuffDetailsCreator reads the title and count and then calls Link.CREATOR once per link, so
 * both sides consume the same sequence of strings.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LegalStuffDetails(
    @SerializedName("title") val title: String,
    @SerializedName("links") val links: List<Link>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(links.size)
        // Links are written inline with no length prefix of their own, so a reader relies on the
        // count written just before.
        links.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Link(
        @SerializedName("title") val title: String,
        @SerializedName("link") val link: String
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(link)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Link> = LinkCreator()
        }

        class LinkCreator : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Link?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalStuffDetails> = LegalStuffDetailsCreator()
    }

    class LegalStuffDetailsCreator : Parcelable.Creator<LegalStuffDetails> {
        override fun createFromParcel(parcel: Parcel): LegalStuffDetails {
            val title = parcel.readString()!!
            val linkCount = parcel.readInt()
            // A count of 0 yields an empty list, and each iteration advances the parcel past one
            // link's two strings.
            val links = (0 until linkCount).map {
                Link.CREATOR.createFromParcel(parcel)
            }
            return LegalStuffDetails(title, links)
        }

        override fun newArray(size: Int): Array<LegalStuffDetails?> {
            return arrayOfNulls(size)
        }
    }
}
