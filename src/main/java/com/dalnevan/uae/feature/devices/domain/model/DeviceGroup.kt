/*
 * Holds one catalogue group of devices with its prices, option lists and sold-out flag, and moves
 * it between Android components as a Parcel; it is also marked for kotlinx serialization.
 * writeToParcel writes every field in a fixed order, and CREATOR's createFromParcel reads them
 * back in exactly that order. Adding, removing or reordering a field on only one side shifts every
 * later read. Each nullable collection is encoded as a presence int (1 or 0), then a size, then
 * the items, and each nested element writes and reads its own fields.
 */
package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.feature.devices.data.dto.DeviceFeature
import devices.model.DeviceType
import kotlinx.serialization.Serializable

@Serializable
data class DeviceGroup(
    val name: String,
    val deviceType: DeviceType,
    val categoryLabel: String,
    val imageUrl: String,
    val discoverMoreLink: String?,
    val manufacturer: String,
    val startingPrice: Float,
    val startingPriceWithoutVat: Float,
    val formattedPrice: String,
    val currency: String,
    val devices: List<Device>,
    val options: Map<String, List<OptionItemImpl>>?,
    val storageOptions: List<StorageOptionItem>?,
    val colorOptions: List<ColorOptionItem>?,
    val devicesFeatures: List<DeviceFeature>?,
    val isSoldOut: Boolean,
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
        // The enum is stored by its name and restored with valueOf, so a name the enum does not
        // contain makes reading throw IllegalArgumentException.
        dest.writeString(deviceType.name)
        dest.writeString(categoryLabel)
        dest.writeString(imageUrl)
        // This is the only nullable string: writeString accepts null and the reader takes it back
        // without !!, while every other string is read with !! and throws if the parcel holds null
        // there.
        dest.writeString(discoverMoreLink)
        dest.writeString(manufacturer)
        dest.writeFloat(startingPrice)
        dest.writeFloat(startingPriceWithoutVat)
        dest.writeString(formattedPrice)
        dest.writeString(currency)
        // The count goes first so the reader's List(n) knows how many Device entries to read back
        // in sequence; each device writes itself inline with the same flags.
        dest.writeInt(devices.size)
        devices.forEach { it.writeToParcel(dest, flags) }
        // Example: options = {"Storage": [a, b]} is written as 1, 1, "Storage", 2, a, b, while a
        // null map writes only 0.
        options?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeInt(value.size)
                value.forEach { optionItem -> optionItem.writeToParcel(dest, flags) }
            }
        } ?: dest.writeInt(0)
        storageOptions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { storageItem -> storageItem.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        colorOptions?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { colorItem -> colorItem.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        devicesFeatures?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { feature -> feature.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        // The Boolean travels as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (isSoldOut) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceGroup> =
            object : Parcelable.Creator<DeviceGroup> {
                // Each List(n) { } call reads n items one after another from the parcel's current
                // position, so the arguments are evaluated in the same order the fields were
                // written.
                override fun createFromParcel(parcel: Parcel): DeviceGroup =
                    DeviceGroup(
                        name = parcel.readString()!!,
                        deviceType = DeviceType.valueOf(parcel.readString()!!),
                        categoryLabel = parcel.readString()!!,
                        imageUrl = parcel.readString()!!,
                        discoverMoreLink = parcel.readString(),
                        manufacturer = parcel.readString()!!,
                        startingPrice = parcel.readFloat(),
                        startingPriceWithoutVat = parcel.readFloat(),
                        formattedPrice = parcel.readString()!!,
                        currency = parcel.readString()!!,
                        devices = List(parcel.readInt()) { Device.CREATOR.createFromParcel(parcel) },
                        options =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                List(parcel.readInt()) {
                                    // orEmpty turns a null key into an empty key instead of
                                    // throwing.
                                    val key = parcel.readString().orEmpty()
                                    val value =
                                        List(parcel.readInt()) {
                                            kotlinx.parcelize.parcelableCreator<OptionItemImpl>().createFromParcel(
                                                parcel,
                                            )
                                        }
                                    // Entries become pairs and then a map through toMap; keys
                                    // written from a single map are distinct, so no entry is lost.
                                    key to value
                                }.toMap()
                            },
                        storageOptions =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // Items are read with a parcelize-generated creator but written by
                                // the item's own writeToParcel, so both must use the same layout.
                                List(parcel.readInt()) { kotlinx.parcelize.parcelableCreator<StorageOptionItem>().createFromParcel(parcel) }
                            },
                        colorOptions =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                List(parcel.readInt()) { ColorOptionItem.CREATOR.createFromParcel(parcel) }
                            },
                        devicesFeatures =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                List(parcel.readInt()) { kotlinx.parcelize.parcelableCreator<DeviceFeature>().createFromParcel(parcel) }
                            },
                        isSoldOut = parcel.readInt() != 0,
                    )

                // Parcelable.Creator requires this for typed arrays; it returns an array of the
                // given size filled with nulls.
                override fun newArray(size: Int): Array<DeviceGroup?> =
                    arrayOfNulls(size)
            }
    }
}
