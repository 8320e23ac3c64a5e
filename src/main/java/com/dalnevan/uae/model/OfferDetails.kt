/*
 * Holds one offer parsed by Gson from the JSON keys in the SerializedName annotations and makes it
 * Parcelable. writeToParcel writes the eleven fields in declaration order, and the private Parcel
 * constructor reads them back in that same order, so both must change together; CREATOR rebuilds
 * instances from a parcel.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferDetails(
    @SerializedName("id") val id: Int,
    @SerializedName("slug") val slug: String?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("mobile_image") val imageUrl: String?,
    @SerializedName("promo_code") val promoCode: String?,
    @SerializedName("tab_name") val tabName: String,
    @SerializedName("url") val url: String,
    @SerializedName("availability") val availability: Availability,
    @SerializedName("non_elgibility_description") val nonEligibilityDescription: String,
    @SerializedName("terms_and_conditions_description") val termsAndConditionsDescription: String,
):Parcelable {
    /**
     * Gson picks a constant by its lowercase SerializedName value, while parceling uses the
     * constant name, so MOBILE is read from JSON as "mobile" but travels in a parcel as "MOBILE"
     * and is restored with valueOf.
     */
    enum class Availability(val id: String) {
        @SerializedName("web") WEB("web"),
        @SerializedName("mobile") MOBILE("mobile"),
        @SerializedName("all") ALL("all"),
        @SerializedName("none") NONE("none"),
    }

    /**
     * Non-null String fields use !!, so a null in any of those positions throws here; slug,
     * imageUrl and promoCode may read back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        Availability.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(slug)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(promoCode)
        dest.writeString(tabName)
        dest.writeString(url)
        dest.writeString(availability.name)
        dest.writeString(nonEligibilityDescription)
        dest.writeString(termsAndConditionsDescription)
    }

    companion object CREATOR : Parcelable.Creator<OfferDetails> {
        override fun createFromParcel(parcel: Parcel): OfferDetails = OfferDetails(parcel)
        override fun newArray(size: Int): Array<OfferDetails?> = arrayOfNulls(size)
    }
}
