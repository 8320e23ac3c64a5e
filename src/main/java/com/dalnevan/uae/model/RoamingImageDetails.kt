/*
 * Wraps an optional nested image record parsed by Gson and makes both levels Parcelable. The outer
 * writeToParcel writes a presence flag and, when it is set, lets the nested type append its string
 * to the same parcel, and createFromParcel reads them back in that order.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RoamingImageDetails(
        @SerializedName("roaming_image")
        val roamingImage: RoamingImage?
): Parcelable {
    override fun describeContents() =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a missing image so the reader can skip the nested read, and 1 means a
        // string follows.
        if (roamingImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roamingImage.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RoamingImageDetails> {
        /**
         * Uses RoamingImage.CREATOR directly because the nested string was written inline, with no
         * class name ahead of it.
         */
        override fun createFromParcel(source: Parcel) =
            RoamingImageDetails(
                if (source.readInt() == 0) null else RoamingImage.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<RoamingImageDetails?> {
            return arrayOfNulls(size)
        }
    }

    data class RoamingImage(
            @SerializedName("featured_image")
            val featuredImage: String
    ): Parcelable {
        override fun describeContents() =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(featuredImage)
        }

        companion object CREATOR : Parcelable.Creator<RoamingImage> {
            override fun createFromParcel(source: Parcel) =
                RoamingImage(
                    source.readString()!!
                )

            override fun newArray(size: Int): Array<RoamingImage?> {
                return arrayOfNulls(size)
            }
        }
    }


}
