/*
 * Describes one loyalty points entry made of a Type, a category, a point amount and an order
 * value, read from JSON by Gson and parcelled by hand. The nested Type enum is itself Parcelable
 * and writes only its constant name. LoyaltyPoints writes that name first, then category, points
 * and order as ints, and LoyaltyPointsCreator reads them back in that order, handing the first
 * read to Type.CREATOR.
 */
package com.dalnevan.uae.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.R

@SuppressLint("ParcelCreator")
data class LoyaltyPoints(
    @SerializedName("type") val type: Type,
    @SerializedName("category") val category: Int,
    @SerializedName("points") val points: Int,
    @SerializedName("order") val order: Int
) : Parcelable {
    /**
     * Each constant pairs a string resource with a drawable resource. The Gson annotations map
     * JSON values such as "roaming_data" to constants, and ROAMING_DATA and ROAMING_VOICE share
     * one icon.
     */
    enum class Type(val titleResId: Int, val iconResId: Int) : Parcelable {
        @SerializedName("roaming_data")
        ROAMING_DATA(R.string.s2_18_Loyalty_MorePoints_roaming_data, R.drawable.ic_more_point_roaming),
        @SerializedName("roaming_voice")
        ROAMING_VOICE(R.string.s2_18_Loyalty_MorePoints_roaming_voice, R.drawable.ic_more_point_roaming),
        @SerializedName("boosters")
        BOOSTERS(R.string.s2_18_Loyalty_MorePoints_boosters, R.drawable.ic_more_point_boosters),
        @SerializedName("add_sim")
        ADD_SIM(R.string.s2_18_Loyalty_MorePoints_add_sim, R.drawable.ic_more_point_addd_sim),
        @SerializedName("internet_calling")
        INTERNET_CALLING(R.string.s2_18_Loyalty_MorePoints_internet_calling, R.drawable.ic_more_point_internet_calling),
        @SerializedName("netflix")
        NETFLIX(R.string.s2_18_Loyalty_MorePoints_netflix, R.drawable.ic_more_point_netflix);

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Resource ids are not written; the creator gets them back from the constant it looks
            // up by name.
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Type> = TypeCreator()
        }

        class TypeCreator : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                // valueOf throws IllegalArgumentException if the string is not one of the six
                // constant names.
                return Type.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeInt(category)
        dest.writeInt(points)
        dest.writeInt(order)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPoints> = LoyaltyPointsCreator()
    }

    class LoyaltyPointsCreator : Parcelable.Creator<LoyaltyPoints> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPoints {
            return LoyaltyPoints(
                type = Type.CREATOR.createFromParcel(parcel),
                category = parcel.readInt(),
                points = parcel.readInt(),
                order = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LoyaltyPoints?> {
            return arrayOfNulls(size)
        }
    }
}
