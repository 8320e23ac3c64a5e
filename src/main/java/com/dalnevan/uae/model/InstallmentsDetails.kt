/*
 * Holds an installment schedule parsed from JSON through Gson's serialized names and passed
 * between Android components as a Parcelable. The wrapper holds one timeline, which has an amount,
 * currency, date and a list of estimations; each estimation has its own list of milestones. Each
 * level's writeToParcel writes its fields in the exact order its Parcel constructor reads them
 * back. Lists go out as a count followed by the elements. Child objects are written inline through
 * their own writeToParcel and read back through their CREATOR, so any change to one side's order
 * must be matched on the other.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class InstallmentsDetails(
    @SerializedName("installment_timeline")
    val installmentTimeline: InstallmentTimeline
) : Parcelable {
    /**
     * Reads the timeline straight from the current parcel position with no marker or null flag,
     * because writeToParcel writes it inline the same way.
     */
    constructor(parcel: Parcel) : this(
        InstallmentTimeline.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        installmentTimeline.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Looks only at the estimations list, so a timeline with an amount of 300.0 but no estimations
     * still counts as empty.
     */
    val isEmpty: Boolean
        get() = installmentTimeline.estimations.isEmpty()

    data class InstallmentTimeline(
        @SerializedName("Amount")
        val amount: Double,
        @SerializedName("Currency")
        val currency: String,
        @SerializedName("Date")
        val date: Date,
        @SerializedName("Estimations")
        val estimations: List<Estimation>
    ): Parcelable {
        // Reads a double, a string, a serialized Date, then a count and that many estimations. The
        // !! throws if a null string was written, and the cast fails if the serialized value is
        // not a Date.
        constructor(parcel: Parcel) : this(
            amount = parcel.readDouble(),
            currency = parcel.readString()!!,
            date = parcel.readSerializable() as Date,
            estimations = mutableListOf<Estimation>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(
                        Estimation.CREATOR.createFromParcel(parcel)
                    )
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeString(currency)
            // Writes the Date through Java serialization, to match readSerializable in the
            // constructor.
            parcel.writeSerializable(date)
            // The count goes before the elements so the reader knows how many estimations to
            // consume; for example, two estimations write 2 and then both inline.
            parcel.writeInt(estimations.size)
            estimations.forEach { estimation ->
                estimation.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        data class Estimation(
            @SerializedName("milestones")
            val milestones: List<Milestone>,
            @SerializedName("Name")
            val name: String,
            @SerializedName("Slug")
            val slug: String
        ): Parcelable {
            /**
             * Reads the count-prefixed milestones first, then name and slug, which is the order
             * writeToParcel uses.
             */
            constructor(parcel: Parcel) : this(
                milestones = mutableListOf<Milestone>().also { list ->
                    repeat(parcel.readInt()) {
                        list.add(Milestone.CREATOR.createFromParcel(parcel))
                    }
                },
                name = parcel.readString()!!,
                slug = parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(milestones.size)
                milestones.forEach { milestone ->
                    milestone.writeToParcel(parcel, flags)
                }
                parcel.writeString(name)
                parcel.writeString(slug)
            }

            override fun describeContents(): Int {
                return 0
            }

            data class Milestone(
                @SerializedName("Amount")
                val amount: Double,
                @SerializedName("Currency")
                val currency: String,
                @SerializedName("date")
                val date: Date
            ): Parcelable {
                /**
                 * Reads fields in the same order as writeToParcel: amount, currency, then the
                 * serialized date.
                 */
                constructor(parcel: Parcel) : this(
                    amount = parcel.readDouble(),
                    currency = parcel.readString()!!,
                    date = parcel.readSerializable() as Date
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeDouble(amount)
                    parcel.writeString(currency)
                    parcel.writeSerializable(date)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Named CREATOR so the Android framework can find the creator as a static field on
                 * the class when it reads the parcel.
                 */
                companion object CREATOR : Parcelable.Creator<Milestone> {
                    override fun createFromParcel(parcel: Parcel): Milestone {
                        return Milestone(parcel)
                    }

                    /**
                     * Returns an all-null array of the requested size for the caller to fill.
                     */
                    override fun newArray(size: Int): Array<Milestone?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<Estimation> {
                override fun createFromParcel(parcel: Parcel): Estimation {
                    return Estimation(parcel)
                }

                override fun newArray(size: Int): Array<Estimation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<InstallmentTimeline> {
            override fun createFromParcel(parcel: Parcel): InstallmentTimeline {
                return InstallmentTimeline(parcel)
            }

            override fun newArray(size: Int): Array<InstallmentTimeline?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentsDetails> {
        override fun createFromParcel(parcel: Parcel): InstallmentsDetails {
            return InstallmentsDetails(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
