/*
 * Models a list of entertainment add-ons that Gson fills from the JSON keys named in the
 * SerializedName annotations, and lets that list travel between Android components as a
 * Parcelable. Writing runs top down: the outer object writes a count, then each Entertainment
 * writes its own fields, with its PriceDetails written inline among them. Each CREATOR reads the
 * same values in the same order. Any change to a writeToParcel must be matched in the paired
 * createFromParcel, or every later value is read shifted.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.dalnevan.uae.model.enums.AddOnType
import com.dalnevan.uae.model.enums.LineStatus
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class EntertainmentDetails(
    @SerializedName("entertainments")
    val entertainments: List<Entertainment>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel, flags: Int,
    ) {
        // The count goes first so createFromParcel knows how many entries follow; an empty list
        // writes only 0.
        parcel.writeInt(entertainments.size)
        // Entries are written directly, with no class name or null marker, so they must be read
        // back through Entertainment.CREATOR rather than readParcelable.
        entertainments.forEach { entertainment ->
            entertainment.writeToParcel(parcel, flags)
        }
    }

    /**
     * One add-on entry; ID and Value are Ints, while the nested PriceDetails mixes Double prices
     * with Int VAT-exclusive prices.
     */
    @StabilityInferred(parameters = 1)
    data class Entertainment(
        @SerializedName("ID")
        val iD: Int,

        @SerializedName("Name")
        val name: String,

        @SerializedName("PriceDetails")
        val priceDetails: PriceDetails,

        @SerializedName("Status")
        val status: LineStatus,

        @SerializedName("Type")
        val type: AddOnType,

        @SerializedName("Validity")
        val validity: String,

        @SerializedName("Value")
        val value: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(
            parcel: Parcel, flags: Int,
        ) {
            parcel.writeInt(iD)
            parcel.writeString(name)
            // PriceDetails goes inline here, between name and status, and is read back at the same
            // point by PriceDetails.CREATOR.
            priceDetails.writeToParcel(parcel, flags)
            // Enums are stored by constant name; renaming a LineStatus or AddOnType constant makes
            // valueOf throw IllegalArgumentException for a parcel written with the old name.
            parcel.writeString(status.name)
            parcel.writeString(type.name)
            parcel.writeString(validity)
            parcel.writeInt(value)
        }

        @StabilityInferred(parameters = 1)
        data class PriceDetails(
            @SerializedName("OriginalPrice")
            val originalPrice: Double,

            @SerializedName("OriginalPriceVATExc")
            val originalPriceVATExc: Int,

            @SerializedName("Price")
            val price: Double,

            @SerializedName("PriceVATExc")
            val priceVATExc: Int,

            @SerializedName("VATPercentage")
            val vATPercentage: Double,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(
                parcel: Parcel, flags: Int,
            ) {
                // The order is double, int, double, int, double, matching the constructor argument
                // order that createFromParcel relies on.
                parcel.writeDouble(originalPrice)
                parcel.writeInt(originalPriceVATExc)
                parcel.writeDouble(price)
                parcel.writeInt(priceVATExc)
                parcel.writeDouble(vATPercentage)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PriceDetails> = object : Parcelable.Creator<PriceDetails> {
                    override fun createFromParcel(parcel: Parcel): PriceDetails {
                        return PriceDetails(
                            parcel.readDouble(),
                            parcel.readInt(),
                            parcel.readDouble(),
                            parcel.readInt(),
                            parcel.readDouble()
                        )
                    }

                    override fun newArray(size: Int): Array<PriceDetails?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Entertainment> = object : Parcelable.Creator<Entertainment> {
                override fun createFromParcel(parcel: Parcel): Entertainment {
                    return Entertainment(
                        parcel.readInt(),
                        parcel.readString()!!,
                        PriceDetails.CREATOR.createFromParcel(parcel),
                        LineStatus.valueOf(parcel.readString()!!),
                        AddOnType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Entertainment?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntertainmentDetails> = object : Parcelable.Creator<EntertainmentDetails> {
            override fun createFromParcel(parcel: Parcel): EntertainmentDetails {
                val entertainments = mutableListOf<Entertainment>()
                // Reads the count written first by writeToParcel; a count of 0 yields an empty
                // list.
                val size = parcel.readInt()
                repeat(size) {
                    entertainments.add(Entertainment.CREATOR.createFromParcel(parcel))
                }
                return EntertainmentDetails(entertainments)
            }

            override fun newArray(size: Int): Array<EntertainmentDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
