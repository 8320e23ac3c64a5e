/*
 * VASDetails holds a detail record whose fields Gson fills by the JSON keys in the @SerializedName
 * annotations, and it can be carried through an Android Parcel. Each nested type writes its own
 * fields by hand in writeToParcel, and a matching secondary constructor reads them back in the
 * same order. A nullable nested object is preceded by an int flag, 1 when present and 0 when null,
 * so the reader knows whether to call that type's CREATOR. Lists of nested objects are written as
 * a count followed by each element inline, while string lists use the Parcel string-list calls.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel order for the top level is id, five strings, the supportedPlatforms flag and body, the
 * usefulInfo flag and body, the legalStuff flag and body, faqSlug, the externalSetupDetails flag
 * and body, and finally the hide flag as an int.
 */
data class VASDetails(
    @SerializedName("ID") val iD: Int,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("main_description") val mainDescription: String,
    @SerializedName("main_background_color") val mainBackgroundColor: String,
    @SerializedName("main_cta_title") val mainCtaTitle: String,
    @SerializedName("supported_platforms") val supportedPlatforms: SupportedPlatforms?,
    @SerializedName("useful_info") val usefulInfo: UsefulInfo?,
    @SerializedName("legal_stuff") val legalStuff: LegalStuffDetails?,
    @SerializedName("faq_slug") val faqSlug: String,
    @SerializedName("setup_details") val externalSetupDetails: ExternalSetupDetails?,
    @SerializedName("hide_activation_cta") val shouldHideActivationCTAs: Boolean,
) : Parcelable {
    /**
     * Platforms are written inline without per-item null flags, so the list itself may not hold
     * nulls.
     */
    data class SupportedPlatforms(
        @SerializedName("title") val title: String,
        @SerializedName("platforms") val platforms: List<Platform>
    ) : Parcelable {

        data class Platform(
            @SerializedName("title") val title: String,
            @SerializedName("description") val description: String,
            @SerializedName("icon") val icon: String
        ) : Parcelable {
            /**
             * Each readString()!! throws NullPointerException if a null string was read, so all
             * three strings must be non-null when written.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) {
            }

            /**
             * Field order here must match the reads in the Parcel constructor above: title,
             * description, icon.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeString(description)
                parcel.writeString(icon)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Platform> = object : Parcelable.Creator<Platform> {
                    override fun createFromParcel(parcel: Parcel): Platform {
                        return Platform(parcel)
                    }

                    override fun newArray(size: Int): Array<Platform?> {
                        return arrayOfNulls(size)
                    }
                }

            }
        }

        /**
         * Kotlin evaluates constructor arguments left to right, so the title is read before the
         * count, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            mutableListOf<Platform>().apply {
                // The count written by writeToParcel decides how many Platform bodies are read;
                // for two platforms the parcel holds int 2 followed by six strings.
                repeat(parcel.readInt()) {
                    add(Platform.CREATOR.createFromParcel(parcel))
                }
            }
        ) {
        }

        /**
         * Each Platform is written through its own writeToParcel rather than writeParcelable, so
         * no class name goes into the parcel, and the reader calls Platform.CREATOR directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(platforms.size)
            platforms.forEach { platform ->
                platform.writeToParcel(parcel, flags)
            }

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SupportedPlatforms> =
                object : Parcelable.Creator<SupportedPlatforms> {
                    override fun createFromParcel(parcel: Parcel): SupportedPlatforms {
                        return SupportedPlatforms(parcel)
                    }

                    override fun newArray(size: Int): Array<SupportedPlatforms?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The JSON key "details" maps to the property named items.
     */
    data class UsefulInfo(
        @SerializedName("title") val title: String,
        @SerializedName("details") val items: List<String>,
    ) : Parcelable {
        /**
         * createStringArrayList returns null when a null list was written, and the !! then throws,
         * so items must be non-null when parcelled.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()!!
        ) {
        }

        /**
         * writeStringList writes the size followed by each string, which is what
         * createStringArrayList reads back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeStringList(items)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UsefulInfo> = object : Parcelable.Creator<UsefulInfo> {
                override fun createFromParcel(parcel: Parcel): UsefulInfo {
                    return UsefulInfo(parcel)
                }

                override fun newArray(size: Int): Array<UsefulInfo?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }


    /**
     * Each of the three setup states is optional and is written with its own presence flag, in the
     * order available, active, incomplete.
     */
    data class ExternalSetupDetails(
        @SerializedName("available") val available: SetupDetails?,
        @SerializedName("active") val active: SetupDetails?,
        @SerializedName("incomplete") val incomplete: SetupDetails?,
        ) : Parcelable {
        /**
         * Parcel layout is the browser flag as an int, ctaTitle, then a presence flag and optional
         * SetupInstructions body.
         */
        data class SetupDetails(
            @SerializedName("open_in_browser") val openInBrowser: Boolean,
            @SerializedName("cta_title") val ctaTitle: String,
            @SerializedName("setup_instructions") val setupInstructions: SetupInstructions?,
        ) : Parcelable {
            /**
             * Unlike UsefulInfo, instructions may be null: writeStringList(null) is read back by
             * createStringArrayList as null without a !!.
             */
            data class SetupInstructions(
                @SerializedName("title") val title: String,
                @SerializedName("instruction") val instructions: List<String>?,
            ) : Parcelable {
                /**
                 * The title is read first and the string list second, matching the write order
                 * below.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.createStringArrayList()
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(title)
                    parcel.writeStringList(instructions)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<SetupInstructions> =
                        object : Parcelable.Creator<SetupInstructions> {
                            override fun createFromParcel(parcel: Parcel): SetupInstructions {
                                return SetupInstructions(parcel)
                            }

                            override fun newArray(size: Int): Array<SetupInstructions?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }
            /**
             * Example: openInBrowser true, ctaTitle present and no instructions is written as int
             * 1, the string, int 0, and read back as true, the string and null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    SetupInstructions.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )

            /**
             * Booleans are stored as int 1 or 0 and decoded by comparing against zero.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (openInBrowser) 1 else 0)
                parcel.writeString(ctaTitle)
                // The flag must come before the body because the constructor reads the flag first
                // to decide whether a body follows.
                setupInstructions?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SetupDetails> =
                    object : Parcelable.Creator<SetupDetails> {
                        override fun createFromParcel(parcel: Parcel): SetupDetails {
                            return SetupDetails(parcel)
                        }

                        override fun newArray(size: Int): Array<SetupDetails?> {
                            return arrayOfNulls(size)
                        }
                    }
            }
        }
        /**
         * The three reads must stay in this order because each one consumes the flag and, if set,
         * the full SetupDetails body before the next state begins.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) {
                SetupDetails.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                SetupDetails.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                SetupDetails.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        )

        /**
         * When available is null only int 0 is written, so the next flag for active immediately
         * follows it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            available?.let{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)

            active?.let{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)

            incomplete?.let{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExternalSetupDetails> =
                object : Parcelable.Creator<ExternalSetupDetails> {
                    override fun createFromParcel(parcel: Parcel): ExternalSetupDetails {
                        return ExternalSetupDetails(parcel)
                    }

                    override fun newArray(size: Int): Array<ExternalSetupDetails?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    /**
     * Arguments are evaluated top to bottom, so this list of reads must match writeToParcel
     * exactly; adding or reordering a property requires changing both places in the same way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            SupportedPlatforms.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            UsefulInfo.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            LegalStuffDetails.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            ExternalSetupDetails.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readInt() != 0,
    )

    /**
     * Everything written here is read back by the Parcel constructor in this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iD)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(mainDescription)
        parcel.writeString(mainBackgroundColor)
        parcel.writeString(mainCtaTitle)
        // The let block's result is the Unit from writeToParcel, which is non-null, so the elvis
        // branch runs only when supportedPlatforms itself is null.
        supportedPlatforms?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        usefulInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        legalStuff?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // faqSlug sits between the legalStuff and externalSetupDetails blocks, so it is read after
        // the legalStuff body is consumed.
        parcel.writeString(faqSlug)

        externalSetupDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Written last as int 1 or 0; the constructor's final readInt() != 0 restores it.
        parcel.writeInt(if (shouldHideActivationCTAs) 1 else 0)
    }

    /**
     * Returns 0 because none of these types report special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VASDetails> = object : Parcelable.Creator<VASDetails> {
            override fun createFromParcel(parcel: Parcel): VASDetails {
                return VASDetails(parcel)
            }

            // The Creator contract requires newArray to supply a typed array, which here starts
            // with every slot null.
            override fun newArray(size: Int): Array<VASDetails?> {
                return arrayOfNulls(size)
            }
        }

    }
}
