/*
 * Holds the loyalty tier list from a JSON response, mapped by Gson through the SerializedName
 * keys, and lets it pass through a Parcel. Each Parcelable class writes its fields in a fixed
 * order in writeToParcel, and its secondary constructor reads them back in that same order, so the
 * two must change together. The lookup methods find a tier by id, then step to a neighbouring tier
 * by its order value.
 */
package com.dalnevan.uae.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class LoyaltyTiers(
    @SerializedName("data")
    val `data`: List<Tier>,
    @SerializedName("links")
    val links: List<String>,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Boolean
) : Parcelable {
    @SuppressLint("ParcelCreator")
    data class Tier(
        @SerializedName("cashbackPercentage")
        val cashbackPercentage: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("maxPoints")
        val maxPoints: Int,
        @SerializedName("minPoints")
        val minPoints: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("order")
        val order: Int,
        @SerializedName("highestTier")
        val isHighestTier: Boolean
    ) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; if name was written as
         * null, the !! throws. The flag comes back true for any nonzero int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(cashbackPercentage)
            parcel.writeInt(id)
            parcel.writeInt(maxPoints)
            parcel.writeInt(minPoints)
            parcel.writeString(name)
            parcel.writeInt(order)
            parcel.writeInt(if (isHighestTier) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tier> = object : Parcelable.Creator<Tier> {
                override fun createFromParcel(parcel: Parcel): Tier {
                    return Tier(parcel)
                }

                override fun newArray(size: Int): Array<Tier?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // Tiers are stored as a count followed by each tier's fields, without null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Tier.CREATOR.createFromParcel(parcel) },
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (tier in data) {
            tier.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(links)
        parcel.writeString(message)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * single throws when no tier has this id and also when more than one does, so ids are expected
     * to be unique.
     */
    fun currentTier(id: Int) = data.single { it.id == id }
    /**
     * Finds the tier whose order is one above the current one, so current order 2 looks for order
     * 3. For the top tier, or a gap in order values, no tier matches and single throws.
     * currentTier is looked up again for each tier checked.
     */
    fun nextTier(id: Int) = data.single { it.order == currentTier(id).order + 1 }
    /**
     * Works like nextTier one step down, so order 1 looks for order 0, which throws unless such a
     * tier exists.
     */
    fun previosTier(id: Int) = data.single { it.order == currentTier(id).order - 1 }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyTiers> = object : Parcelable.Creator<LoyaltyTiers> {
            override fun createFromParcel(parcel: Parcel): LoyaltyTiers {
                return LoyaltyTiers(parcel)
            }

            override fun newArray(size: Int): Array<LoyaltyTiers?> {
                return arrayOfNulls(size)
            }
        }
    }
}
