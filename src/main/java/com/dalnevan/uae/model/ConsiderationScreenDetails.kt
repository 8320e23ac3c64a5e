/*
 * Holds a screen of marketing cards, filled from JSON through Gson's SerializedName keys, and lets
 * the whole tree travel through an Android Parcel with hand-written code. Writing starts at the
 * outer wrapper's writeToParcel, goes down to ConsiderationScreen, then to each card, and each
 * card writes its own item list. Reading takes the same path through the Parcel constructors and
 * CREATOR objects. A nullable nested object or list is written as a flag int, 1 if present and 0
 * if absent, then its data. A list is written as a count followed by each item inline. Every
 * reader must consume values in exactly the order its writer produced them.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper whose Parcel form is one flag int followed, when the flag is 1, by the
 * ConsiderationScreen fields. It has no Parcel constructor, so its CREATOR does the flag read
 * itself.
 */
@StabilityInferred(parameters = 0)
data class ConsiderationScreenDetails(
    @SerializedName("consideration_screen")
    val considerationScreen: ConsiderationScreen?
) : Parcelable {
    // Common base type of the tabbed cards (awards, carbon neutral, support, testimonial)
    @StabilityInferred(parameters = 1)
    open class ConsiderationCardBase

    /**
     * Card container for one screen. Each of its eight fields is written in declaration order, and
     * each gets a flag int first, so any card or the id can be absent. Adding, removing or
     * reordering a field means changing writeToParcel and the Parcel constructor together.
     */
    @StabilityInferred(parameters = 0)
    data class ConsiderationScreen(
        @SerializedName("awards")
        val awards: AwardsCard?,
        @SerializedName("carbon_neutral")
        val carbonNeutral: CarbonNeutralCard?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("new_app_features_card")
        val newAppFeaturesCard: NewAppFeaturesCard?,
        @SerializedName("offer_cards")
        val offerCards: List<OfferCard>?,
        @SerializedName("support")
        val support: SupportCard?,
        @SerializedName("testimonial")
        val testimonial: TestimonialCard?,
        @SerializedName("usps_card")
        val uspsCard: UspsCard?
    ) : Parcelable {
        /**
         * Its item list has no presence flag, only a count. A null list and an empty list are both
         * written as count 0 and come back as an empty list.
         */
        @StabilityInferred(parameters = 0)
        data class AwardsCard(
            @SerializedName("data")
            val details: List<Data> = emptyList(),
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("main_title")
            val mainTitle: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("tab_name")
            val tabName: String = ""
        ) : ConsiderationCardBase(), Parcelable {
            /**
             * One award entry, stored in the Parcel as three strings with no flags or counts of
             * its own.
             */
            @StabilityInferred(parameters = 1)
            data class Data(
                @SerializedName("icon")
                val icon: String?,
                @SerializedName("main_title")
                val mainTitle: String?,
                @SerializedName("subtitle")
                val subtitle: String?
            ) : Parcelable {

                /**
                 * Zero tells the Parcel framework the object holds no file descriptors. The same
                 * value is returned by every class here.
                 */
                override fun describeContents(): Int = 0

                /**
                 * The order icon, mainTitle, subtitle must match the positional reads in the
                 * constructor below. Because all three are Strings, swapping two lines would still
                 * compile but would silently swap the fields on the way back.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(icon)
                    dest.writeString(mainTitle)
                    dest.writeString(subtitle)
                }

                /**
                 * Arguments are evaluated left to right, so the first readString fills icon, the
                 * second mainTitle and the third subtitle.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                companion object {
                    // JvmField exposes CREATOR as a static field on the class, which is where
                    // Android's Parcel machinery looks for it when unparcelling.
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel) = Data(parcel)
                        // newArray only has to return an array of the requested size with null
                        // slots, which the framework then fills.
                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // orEmpty turns a null list into a count of 0. Gson can leave a non-null Kotlin
                // field null when its key is missing from the JSON. For example, two items write 2
                // here, then six strings below.
                dest.writeInt(details.orEmpty().size)
                // Items are written inline with no per-item flag, so the reader calls Data(parcel)
                // directly once per counted item.
                details.orEmpty().forEach { it.writeToParcel(dest, flags) }
                dest.writeString(icon)
                dest.writeString(mainTitle)
                dest.writeString(subtitle)
                dest.writeString(tabName)
            }

            /**
             * A tabName that was left unset when the card was built from JSON reads back as an
             * empty string.
             */
            constructor(parcel: Parcel) : this(
                details = arrayListOf<Data>().apply {
                    // The count read here decides how many Data objects are built. Each Data
                    // consumes exactly three strings before the next item or the icon is read.
                    repeat(parcel.readInt()) { add(Data(parcel)) }
                },
                icon = parcel.readString(),
                mainTitle = parcel.readString(),
                subtitle = parcel.readString(),
                tabName = parcel.readString() ?: ""
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AwardsCard> = object : Parcelable.Creator<AwardsCard> {
                    override fun createFromParcel(parcel: Parcel) = AwardsCard(parcel)
                    override fun newArray(size: Int): Array<AwardsCard?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Tab card made only of strings, so its Parcel form is six strings in a row with no flags.
         */
        @StabilityInferred(parameters = 1)
        data class CarbonNeutralCard(
            @SerializedName("description")
            val description: String?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("main_title")
            val mainTitle: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("tab_name")
            val tabName: String = ""
        ) : ConsiderationCardBase(), Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Six strings in this order, with tabName last. The constructor below reads them back
             * by name in the same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(description)
                dest.writeString(icon)
                dest.writeString(image)
                dest.writeString(mainTitle)
                dest.writeString(subtitle)
                dest.writeString(tabName)
            }

            /**
             * Kotlin evaluates named arguments in the order they are written at the call site, not
             * in parameter order. So the order of these lines, not the names, must follow the
             * writes above.
             */
            constructor(parcel: Parcel) : this(
                description = parcel.readString(),
                icon = parcel.readString(),
                image = parcel.readString(),
                mainTitle = parcel.readString(),
                subtitle = parcel.readString(),
                tabName = parcel.readString() ?: ""
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CarbonNeutralCard> = object : Parcelable.Creator<CarbonNeutralCard> {
                    override fun createFromParcel(parcel: Parcel) = CarbonNeutralCard(parcel)
                    override fun newArray(size: Int): Array<CarbonNeutralCard?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike AwardsCard, its list is nullable and written behind a flag, so a null list and an
         * empty list stay distinct after a round trip.
         */
        @StabilityInferred(parameters = 0)
        data class NewAppFeaturesCard(
            @SerializedName("data")
            val details: List<Data>?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("main_title")
            val mainTitle: String?,
            @SerializedName("subtitle")
            val subtitle: String?
        ) : Parcelable {
            /**
             * One feature entry, written as the three strings description, icon and title in that
             * order.
             */
            @StabilityInferred(parameters = 1)
            data class Data(
                @SerializedName("description")
                val description: String = "",
                @SerializedName("icon")
                val icon: String?,
                @SerializedName("title")
                val title: String?
            ) : Parcelable {

                override fun describeContents(): Int = 0

                /**
                 * Three plain strings with no presence markers. The constructor below reads them
                 * back positionally in the same order.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(description)
                    dest.writeString(icon)
                    dest.writeString(title)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
                )

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel) = Data(parcel)
                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // A present list writes 1, then its size, then each item. A null list writes a
                // single 0 and nothing else. For example, two features write 1, 2, then six
                // strings.
                details?.let {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { item -> item.writeToParcel(dest, flags) }
                } ?: dest.writeInt(0)
                dest.writeString(icon)
                dest.writeString(mainTitle)
                dest.writeString(subtitle)
            }

            constructor(parcel: Parcel) : this(
                details = parcel.readInt().takeIf { it != 0 }?.let {
                    arrayListOf<Data>().apply {
                        repeat(parcel.readInt()) { add(Data(parcel)) }
                    }
                },
                icon = parcel.readString(),
                mainTitle = parcel.readString(),
                subtitle = parcel.readString()
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NewAppFeaturesCard> = object : Parcelable.Creator<NewAppFeaturesCard> {
                    override fun createFromParcel(parcel: Parcel) = NewAppFeaturesCard(parcel)
                    override fun newArray(size: Int): Array<NewAppFeaturesCard?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Offer entry made of eight nullable strings. The constructor passes them by position, so
         * the parameter order, the writes below and the reads must all agree.
         */
        @StabilityInferred(parameters = 1)
        data class OfferCard(
            @SerializedName("details")
            val details: String?,
            @SerializedName("image")
            val image: String?,
            @SerializedName("main_title")
            val mainTitle: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("tab_name")
            val tabName: String?,
            @SerializedName("introduction")
            val introduction: String?,
            @SerializedName("button")
            val buttonText: String?,
            @SerializedName("url")
            val url: String?
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * Eight strings in parameter order. Null values go through writeString and readString
             * unchanged, so no flags are needed.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(details)
                dest.writeString(image)
                dest.writeString(mainTitle)
                dest.writeString(subtitle)
                dest.writeString(tabName)
                dest.writeString(introduction)
                dest.writeString(buttonText)
                dest.writeString(url)
            }

            /**
             * Positional reads in the same order as the writes. The eighth string becomes url.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<OfferCard> = object : Parcelable.Creator<OfferCard> {
                    override fun createFromParcel(parcel: Parcel) = OfferCard(parcel)
                    override fun newArray(size: Int): Array<OfferCard?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Support tab card written as seven strings, with tabName last.
         */
        @StabilityInferred(parameters = 1)
        data class SupportCard(
            @SerializedName("chat_content")
            val chatContent: String?,
            @SerializedName("description_1")
            val description1: String?,
            @SerializedName("description_2")
            val description2: String?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("main_title")
            val mainTitle: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("tab_name")
            val tabName: String = ""
        ) : ConsiderationCardBase(), Parcelable {

            override fun describeContents(): Int = 0

            /**
             * The write order here is what the positional constructor below depends on.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(chatContent)
                dest.writeString(description1)
                dest.writeString(description2)
                dest.writeString(icon)
                dest.writeString(mainTitle)
                dest.writeString(subtitle)
                dest.writeString(tabName)
            }

            /**
             * Positional reads follow the write order. The last value is tabName; one left unset
             * when the card was built from JSON reads back as an empty string.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: ""
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SupportCard> = object : Parcelable.Creator<SupportCard> {
                    override fun createFromParcel(parcel: Parcel) = SupportCard(parcel)
                    override fun newArray(size: Int): Array<SupportCard?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Same Parcel layout as AwardsCard: an unflagged count and items, then four strings. A
         * null or empty list therefore reads back as an empty list.
         */
        @StabilityInferred(parameters = 0)
        data class TestimonialCard(
            @SerializedName("data")
            val details: List<Data> = emptyList(),
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("main_title")
            val mainTitle: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("tab_name")
            val tabName: String = ""
        ) : ConsiderationCardBase(), Parcelable {
            /**
             * Testimonial entry: three strings, then an optional rating carried behind its own
             * flag.
             */
            @StabilityInferred(parameters = 1)
            data class Data(
                @SerializedName("description")
                val description: String?,
                @SerializedName("icon")
                val icon: String?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("rating")
                val rating: Int?
            ) : Parcelable {

                override fun describeContents(): Int = 0

                /**
                 * The three strings come first, and the rating flag and value come after them.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(description)
                    dest.writeString(icon)
                    dest.writeString(name)
                    // An Int has no null form in a Parcel, so a flag separates the cases. A rating
                    // of 4 writes 1 then 4, and a null rating writes only 0.
                    if (rating == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(rating)
                    }
                }

                /**
                 * The condition's readInt consumes the flag and the else branch reads the value. A
                 * flag of 0 leaves the value unread, matching the single int written for null.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                        override fun createFromParcel(parcel: Parcel) = Data(parcel)
                        override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            /**
             * A null list is written as count 0 through orEmpty, the same way as AwardsCard.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(details.orEmpty().size)
                details.orEmpty().forEach { it.writeToParcel(dest, flags) }
                dest.writeString(icon)
                dest.writeString(mainTitle)
                dest.writeString(subtitle)
                dest.writeString(tabName)
            }

            /**
             * Reads the count first, then that many Data entries, then the card's strings, with
             * tabName last.
             */
            constructor(parcel: Parcel) : this(
                details = arrayListOf<Data>().apply {
                    repeat(parcel.readInt()) { add(Data(parcel)) }
                },
                icon = parcel.readString(),
                mainTitle = parcel.readString(),
                subtitle = parcel.readString(),
                tabName = parcel.readString() ?: ""
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TestimonialCard> = object : Parcelable.Creator<TestimonialCard> {
                    override fun createFromParcel(parcel: Parcel) = TestimonialCard(parcel)
                    override fun newArray(size: Int): Array<TestimonialCard?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike the other cards, it writes its list after its strings rather than before them.
         * Its list is nullable and flagged, so null and empty stay distinct.
         */
        @StabilityInferred(parameters = 0)
        data class UspsCard(
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("main_title")
            val mainTitle: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("usps")
            val usps: List<Usp>? = emptyList()
        ) : Parcelable {
            /**
             * USP entry written as description then title.
             */
            @StabilityInferred(parameters = 1)
            data class Usp(
                @SerializedName("description")
                val description: String?,
                @SerializedName("title")
                val title: String?
            ) : Parcelable {

                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(description)
                    dest.writeString(title)
                }

                constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString()
                )

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Usp> = object : Parcelable.Creator<Usp> {
                        override fun createFromParcel(parcel: Parcel) = Usp(parcel)
                        override fun newArray(size: Int): Array<Usp?> = arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int = 0

            /**
             * The three strings come first, then the flag, count and items. Moving the list block
             * would break the positional reads below.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(icon)
                dest.writeString(mainTitle)
                dest.writeString(subtitle)
                // A present list writes 1, size, then two strings per Usp. A null list writes a
                // single 0.
                usps?.let {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { usp -> usp.writeToParcel(dest, flags) }
                } ?: dest.writeInt(0)
            }

            /**
             * The first three readString calls fill icon, mainTitle and subtitle. Then the flag
             * decides whether a count and that many Usp entries follow.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    arrayListOf<Usp>().apply {
                        repeat(parcel.readInt()) { add(Usp(parcel)) }
                    }
                }
            )

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<UspsCard> = object : Parcelable.Creator<UspsCard> {
                    override fun createFromParcel(parcel: Parcel) = UspsCard(parcel)
                    override fun newArray(size: Int): Array<UspsCard?> = arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Each field writes a flag of 1 followed by its data, or just 0 when null. Nested cards
         * write their own fields inline, with no length marker around them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            awards?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            carbonNeutral?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            // The id has no null form in a Parcel, so it uses the same flag scheme as the rating.
            // An id of 7 writes 1 then 7, and a null id writes 0.
            id?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            newAppFeaturesCard?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            // The offer list gets both a presence flag and a count. Three offers write 1, 3, then
            // eight strings per offer.
            offerCards?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { item -> item.writeToParcel(dest, flags) }
            } ?: dest.writeInt(0)
            support?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            testimonial?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
            uspsCard?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)
        }

        /**
         * Reads in the same order as writeToParcel. Each takeIf consumes one flag, and each nested
         * constructor consumes exactly what its writer wrote. If one card's layout changes on only
         * one side, every field read after it is misaligned.
         */
        constructor(parcel: Parcel) : this(
            awards = parcel.readInt().takeIf { it != 0 }?.let { AwardsCard(parcel) },
            carbonNeutral = parcel.readInt().takeIf { it != 0 }?.let { CarbonNeutralCard(parcel) },
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            newAppFeaturesCard = parcel.readInt().takeIf { it != 0 }?.let { NewAppFeaturesCard(parcel) },
            offerCards = parcel.readInt().takeIf { it != 0 }?.let {
                arrayListOf<OfferCard>().apply {
                    repeat(parcel.readInt()) { add(OfferCard(parcel)) }
                }
            },
            support = parcel.readInt().takeIf { it != 0 }?.let { SupportCard(parcel) },
            testimonial = parcel.readInt().takeIf { it != 0 }?.let { TestimonialCard(parcel) },
            uspsCard = parcel.readInt().takeIf { it != 0 }?.let { UspsCard(parcel) }
        )

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConsiderationScreen> =
                object : Parcelable.Creator<ConsiderationScreen> {
                    // Delegates to the secondary constructor, which expects the Parcel to be
                    // positioned at the awards flag.
                    override fun createFromParcel(parcel: Parcel) = ConsiderationScreen(parcel)
                    override fun newArray(size: Int): Array<ConsiderationScreen?> =
                        arrayOfNulls(size)
                }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a single 0 for a null screen. Otherwise it writes 1 and the screen's full layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        considerationScreen?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsiderationScreenDetails> =
            object : Parcelable.Creator<ConsiderationScreenDetails> {
                // The wrapper has no Parcel constructor, so the flag is read here. On 0 the screen
                // is null and nothing more is consumed. Otherwise ConsiderationScreen reads the
                // rest.
                override fun createFromParcel(parcel: Parcel) =
                    ConsiderationScreenDetails(parcel.readInt().takeIf { it != 0 }
                        ?.let { ConsiderationScreen(parcel) })

                override fun newArray(size: Int): Array<ConsiderationScreenDetails?> =
                    arrayOfNulls(size)
            }
    }
}
