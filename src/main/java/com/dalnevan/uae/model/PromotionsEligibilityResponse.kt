/*
 * Holds the promotions list from an eligibility JSON response, each promotion with a code, an
 * eligibility status and an optional type, and parcels the list. The outer writeToParcel writes
 * the count and then calls each Promotion's writeToParcel directly, so no class name is stored;
 * the outer constructor mirrors this by calling Promotion.createFromParcel that many times.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.EligibilityResult
import com.dalnevan.uae.model.enums.PromotionType

data class PromotionsEligibilityResponse(
    @SerializedName("promotions") val promotions: List<Promotion>,
) : Parcelable {

    data class Promotion(
        @SerializedName("Code") val code: String,
        @SerializedName("Status") val eligibilityStatus: EligibilityResult,
        @SerializedName("Type") val type: PromotionType?,
    ) : Parcelable {
        // A leading int of 0 marks a missing type
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            EligibilityResult.valueOf(parcel.readString()!!),
            parcel.readInt().let {
                // Any non-zero marker counts as present; for example, a type written as 1 followed
                // by its name is read back with PromotionType.valueOf.
                if(it == 0) {
                    null
                } else {
                    PromotionType.valueOf(parcel.readString()!!)
                }
            },
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            // Enums travel by constant name and are restored with valueOf, which throws if the
            // name matches no constant.
            dest.writeString(eligibilityStatus.name)
            if(type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<Promotion> {
            override fun createFromParcel(parcel: Parcel): Promotion = Promotion(parcel)
            override fun newArray(size: Int): Array<Promotion?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        mutableListOf<Promotion>().apply {
            val size = parcel.readInt()
            for(i in 0 until size) {
                // Items are read in place rather than through readParcelable, because
                // writeToParcel writes them without a class name.
                add(Promotion.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(promotions.size)
        promotions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionsEligibilityResponse> {
        override fun createFromParcel(parcel: Parcel): PromotionsEligibilityResponse = PromotionsEligibilityResponse(parcel)
        override fun newArray(size: Int): Array<PromotionsEligibilityResponse?> = arrayOfNulls(size)
    }
}
