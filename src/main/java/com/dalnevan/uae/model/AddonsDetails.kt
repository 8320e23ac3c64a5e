/*
 * Holds a list of add-on items whose fields map to JSON keys through @SerializedName, and lets the
 * whole list travel through Android Parcels. The list, AddonsItem, Subscription, PriceDetails and
 * the two enums each write their own fields in a fixed order, and their CREATOR reads them back in
 * exactly that order. Any change to one side must be mirrored on the other. Nullable numbers, and
 * nested objects written through their own writeToParcel, are preceded by a 0/1 presence int.
 * Lists are preceded by their size, and enums travel as their constant name.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date

@Keep
class AddonsDetails : ArrayList<AddonsDetails.AddonsItem>(), Parcelable {

    // A marker value is parcelled first, followed by the item count and each item inline.
    companion object CREATOR: Parcelable.Creator<AddonsDetails> {
        override fun createFromParcel(source: Parcel?): AddonsDetails {
            // The marker is read first; when it is 1 the item count and the items follow.
            if (source!!.readInt() == 1) {
                val cells = AddonsDetails()
                val count = source.readInt()
                // Items are read back-to-back with no separators, so a count of 3 reads three
                // AddonsItem records in sequence, each consuming exactly what its writeToParcel
                // wrote. A count of 0 or less runs no iterations and yields an empty list.
                for (i in 0 until count) { cells.add(AddonsItem.CREATOR.createFromParcel(source)) }
                return cells
            }
            // Any marker other than 1 yields an empty list without reading further, so the count
            // and the items are not consumed in that case.
            return AddonsDetails()
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<AddonsDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes the marker int 1, then the item count and each item inline, so receivers get the
     * same items.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker is written unconditionally, so an empty list still produces 1 followed by a
        // count of 0, which createFromParcel reads back as an empty list.
        dest!!.writeInt(1)
        dest!!.writeInt(size)
        // Items are written inline through their own writeToParcel rather than writeParcelable, so
        // no class name is stored and the reader must know the type.
        forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * vasDetails is the only field here without a JSON key annotation and the only var, so it can
     * be assigned after the object is built.
     */
    data class AddonsItem(
        @SerializedName("ID") val iD: Int,
        @SerializedName("MaxNumberOfSubscriptions") val maxNumberOfSubscriptions: Int?,
        @SerializedName("PromotionExpiryDate") val promotionExpiryDate: Date?,
        @SerializedName("Subscriptions") val subscriptions: List<Subscription>,
        @SerializedName("Type") val type: Type?,
        var vasDetails: VASDetails?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<AddonsItem> {
            override fun createFromParcel(source: Parcel): AddonsItem {
                // Arguments are evaluated in order, so they must match writeToParcel field by
                // field. For example, id 5, no limit, no date, two subscriptions, type VOIP and no
                // vasDetails are written as 5, 0, a null date, 2, two Subscription records, 1,
                // "VOIP", 0, and then read back in that order.
                return AddonsItem(
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readSerializable() as Date?,
                    ArrayList<AddonsDetails.AddonsItem.Subscription>().apply {
                        val readInt = source.readInt()
                        for (i in 0 until readInt) { add(Subscription.CREATOR.createFromParcel(source)) }
                    },
                    if (source.readInt() == 0) null else Type.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else VASDetails.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<AddonsItem?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest!!.writeInt(iD)
            // The flag lets createFromParcel tell a missing limit apart from a limit of 0.
            if (maxNumberOfSubscriptions == null) {
                dest!!.writeInt(0)
            } else {
                dest!!.writeInt(1)
                dest!!.writeInt(maxNumberOfSubscriptions)
            }
            // Java serialization also encodes null, so readSerializable returns null and the cast
            // to Date? accepts it.
            dest!!.writeSerializable(promotionExpiryDate)
            // The size is written first so the reader knows how many Subscription records follow.
            dest!!.writeInt(subscriptions.size)
            subscriptions.forEach {
                it.writeToParcel(dest, flags)
            }
            if (type == null) {
                dest!!.writeInt(0)
            } else {
                dest!!.writeInt(1)
                type.writeToParcel(dest, flags)
            }
            if (vasDetails == null) {
                dest!!.writeInt(0)
            } else {
                dest!!.writeInt(1)
                // vasDetails is a var, so Kotlin cannot smart-cast it after the null check; the !!
                // supplies the non-null type.
                vasDetails!!.writeToParcel(dest, flags)
            }
        }


        /**
         * isAutoRenewable and validity are non-null primitives, so they are written without a
         * presence flag.
         */
        data class Subscription(
            @SerializedName("CountryCode") val countryCode: String?,
            @SerializedName("InitialValue") val initialValue: Long?,
            @SerializedName("EndDate") val endDate: Date?,
            @SerializedName("ID") val iD: Int?,
            @SerializedName("ManageURL") val manageURL: String?,
            @SerializedName("Name") val name: String?,
            @SerializedName("Payload") val payload: Payload?,
            @SerializedName("PlanType") val planType: String?,
            @SerializedName("PriceDetails") val priceDetails: PriceDetails?,
            @SerializedName("RedirectURL") val redirectURL: String?,
            @SerializedName("RenewalDate") var renewalDate: Date?,
            @SerializedName("StartDate") val startDate: Date?,
            @SerializedName("Status") val status: Status?,
            @SerializedName("Value") val value: Long?,
            @SerializedName("IsAutoRenewable") val isAutoRenewable: Boolean,
            @SerializedName("Validity") val validity: Int
        ) : Parcelable {
            companion object CREATOR: Parcelable.Creator<Subscription> {
                override fun createFromParcel(source: Parcel): Subscription {
                    // Strings and Dates carry their own null encoding, while the Long and Int
                    // fields use a 0/1 flag. Payload goes through readParcelable, and the order
                    // must follow writeToParcel below.
                    return Subscription(
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readSerializable() as Date?,
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable(Subscription::class.java.classLoader),
                        source.readString(),
                        if (source.readInt() == 0) null else PriceDetails.CREATOR.createFromParcel(source),
                        source.readString(),
                        source.readSerializable() as Date?,
                        source.readSerializable() as Date?,
                        if (source.readInt() == 0) null else Status.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else source.readLong(),
                        (source.readInt() != 0),
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Subscription?> {
                    return arrayOfNulls(size)
                }
            }
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest!!.writeString(countryCode)
                if (initialValue == null) {
                    dest!!.writeInt(0)
                } else {
                    dest!!.writeInt(1)
                    dest!!.writeLong(initialValue)
                }
                dest!!.writeSerializable(endDate)
                if (iD == null) {
                    dest!!.writeInt(0)
                } else {
                    dest!!.writeInt(1)
                    dest!!.writeInt(iD)
                }
                dest!!.writeString(manageURL)
                dest!!.writeString(name)
                // writeParcelable stores Payload's class name along with its content, unlike the
                // inline nested writes, which is why the reader uses readParcelable.
                dest!!.writeParcelable(payload, flags)
                dest!!.writeString(planType)
                if (priceDetails == null) {
                    dest!!.writeInt(0)
                } else {
                    dest!!.writeInt(1)
                    priceDetails.writeToParcel(dest, flags)
                }
                dest!!.writeString(redirectURL)
                dest!!.writeSerializable(renewalDate)
                dest!!.writeSerializable(startDate)
                if (status == null) {
                    dest!!.writeInt(0)
                } else {
                    dest!!.writeInt(1)
                    status.writeToParcel(dest, flags)
                }
                if (value == null) {
                    dest!!.writeInt(0)
                } else {
                    dest!!.writeInt(1)
                    dest!!.writeLong(value)
                }
                // Written as 1 or 0 and read back as value != 0.
                dest!!.writeInt(if (isAutoRenewable) 1 else 0)
                dest!!.writeInt(validity)
            }


            /**
             * The two Price values go through writeParcelable and readParcelable, while each of
             * the three Doubles carries a 0/1 flag.
             */
            data class PriceDetails(
                @SerializedName("OriginalPrice") val originalPrice: Price?,
                @SerializedName("OriginalPriceVATExc") val originalPriceVATExc: Double?,
                @SerializedName("Price") val price: Price?,
                @SerializedName("PriceVATExc") val priceVATExc: Double?,
                @SerializedName("VATPercentage") val vATPercentage: Double?
            ) : Parcelable {
                companion object CREATOR: Parcelable.Creator<PriceDetails> {
                    override fun createFromParcel(source: Parcel): PriceDetails {

                        // The read order is originalPrice, flagged originalPriceVATExc, price,
                        // flagged priceVATExc, then flagged vATPercentage, matching writeToParcel
                        // below.
                        return PriceDetails(
                            source.readParcelable(PriceDetails::class.java.classLoader),
                            if (source.readInt() == 0) null else source.readDouble(),
                            source.readParcelable(PriceDetails::class.java.classLoader),
                            if (source.readInt() == 0) null else source.readDouble(),
                            if (source.readInt() == 0) null else source.readDouble()

                        )
                    }

                    override fun newArray(size: Int): Array<PriceDetails?> {
                        return arrayOfNulls(size)
                    }
                }
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest!!.writeParcelable(originalPrice, flags)
                    if (originalPriceVATExc == null) {
                        dest!!.writeInt(0)
                    } else {
                        dest!!.writeInt(1)
                        dest!!.writeDouble(originalPriceVATExc)
                    }
                    dest!!.writeParcelable(price, flags)
                    if (priceVATExc == null) {
                        dest!!.writeInt(0)
                    } else {
                        dest!!.writeInt(1)
                        dest!!.writeDouble(priceVATExc)
                    }
                    if (vATPercentage == null) {
                        dest!!.writeInt(0)
                    } else {
                        dest!!.writeInt(1)
                        dest!!.writeDouble(vATPercentage)
                    }
                }
            }

            enum class Status(val value: Int): Parcelable{
                @SerializedName("Active")
                ACTIVE(1),
                @SerializedName("Pending")
                PENDING(2),
                @SerializedName("Failed")
                FAILED(3),
                @SerializedName("Available")
                AVAILABLE(4),
                @SerializedName("ScheduleToTerminate")
                SCHEDULE_TO_TERMINATE(5),
                @SerializedName("ScheduleToChange")
                SCHEDULE_TO_CHANGE(6),
                @SerializedName("NotEligible")
                NotEligible(7),
                @SerializedName("InComplete")
                INCOMPLETE(8),
                @SerializedName("NotEligibleID")
                NotEligibleID(9);

                companion object CREATOR: Parcelable.Creator<Status> {
                    override fun createFromParcel(source: Parcel): Status {
                        // valueOf throws IllegalArgumentException for a name not in this enum, and
                        // !! throws if the string read was null.
                        return Status.valueOf(source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Status?> {
                        return arrayOfNulls(size)
                    }

                }
                override fun describeContents(): Int {
                 return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // For example, this writes "SCHEDULE_TO_TERMINATE", not the JSON string
                    // "ScheduleToTerminate" or the number 5. Renaming a constant changes what is
                    // written and what valueOf accepts.
                    dest!!.writeString(name)
                }
            }

        }

        enum class Type(val value: Int): Parcelable{
            @SerializedName("VOIP")
            VOIP(11),
            @SerializedName("APPLE-WATCH")
            APPLE_WATCH(14),
            @SerializedName("Anghami")
            ANGHAMI(15),
            @SerializedName("Sustainability")
            SUSTAINABILITY(17),
            @SerializedName("DorneTix")
            ONE_COUNTRY_CALLING(21),
            @SerializedName("OneCountryDataRoamingPass")
            ONE_COUNTRY_DATA_ROAMING_PASS(22);

            companion object CREATOR: Parcelable.Creator<Type> {
                override fun createFromParcel(source: Parcel): Type {
                    // An unknown or null name throws here rather than yielding null.
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }

            }
            override fun describeContents(): Int {
             return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // For example, APPLE_WATCH is written as "APPLE_WATCH" rather than the JSON form
                // "APPLE-WATCH", and is read back by valueOf.
                dest!!.writeString(name)
            }
        }
    }
}
