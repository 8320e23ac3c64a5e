/*
 * Holds one device's catalogue and order data, and carries it between Android components through a
 * Parcel as well as through kotlinx serialization. writeToParcel writes every property in
 * declaration order, and CREATOR reads them back in that same order, because a Parcel keeps no
 * field names. Both enum properties are stored as their constant names and rebuilt with valueOf.
 * The nullable deliveryType is stored as an int presence flag and is followed by its name only
 * when set, so the read side must check that flag before reading the name.
 */
package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.model.enums.DeliveryType
import kotlinx.serialization.Serializable

/**
 * The Parcel path and the kotlinx serialization path are separate from each other. Because
 * deliveryType has a null default, kotlinx serialization treats it as optional in the input, while
 * every other property is required.
 */
@Serializable
data class DeviceDetails(
    val name: String,
    val colour: String,
    val display: String,
    val displaySize: String,
    val resolution: String,
    val contrastRatio: String,
    val processorChip: String,
    val rearCamera: String,
    val video: String,
    val frontCamera: String,
    val connectivity: String,
    val battery: String,
    val operatingSystem: String,
    val sensors: String,
    val simType: String,
    val inTheBox: String,
    val magSafe: String,
    val warranty: String,
    val storage: String,
    val status: DeviceStatus,
    val itemCode: String,
    val orderDescription: String,
    val colorHex: String,
    val imagesRootPath: String,
    val images: List<String>,
    val deviceType: String,
    val capacity: String,
    val deviceBrand: String,
    val sku: String,
    val category: String,
    val deliveryType: DeliveryType? = null,
    val orderPriority: String,
    val specificationLink: String
) : Parcelable {

    /**
     * Any property that is added, removed or reordered must be changed here and in
     * createFromParcel together. Otherwise each later read picks up the wrong value or fails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(colour)
        dest.writeString(display)
        dest.writeString(displaySize)
        dest.writeString(resolution)
        dest.writeString(contrastRatio)
        dest.writeString(processorChip)
        dest.writeString(rearCamera)
        dest.writeString(video)
        dest.writeString(frontCamera)
        dest.writeString(connectivity)
        dest.writeString(battery)
        dest.writeString(operatingSystem)
        dest.writeString(sensors)
        dest.writeString(simType)
        dest.writeString(inTheBox)
        dest.writeString(magSafe)
        dest.writeString(warranty)
        dest.writeString(storage)
        // Stored by name, so renaming a DeviceStatus constant makes valueOf throw
        // IllegalArgumentException when an older parcel is read.
        dest.writeString(status.name)
        dest.writeString(itemCode)
        dest.writeString(orderDescription)
        dest.writeString(colorHex)
        dest.writeString(imagesRootPath)
        // writeStringList writes a count followed by each string, which createStringArrayList
        // reads back as a new ArrayList.
        dest.writeStringList(images)
        dest.writeString(deviceType)
        dest.writeString(capacity)
        dest.writeString(deviceBrand)
        dest.writeString(sku)
        dest.writeString(category)
        // Presence flag followed by the enum name when set
        if (deliveryType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(deliveryType.name)
        }
        dest.writeString(orderPriority)
        dest.writeString(specificationLink)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDetails> = object :
            Parcelable.Creator<DeviceDetails> {
            // Each `!!` throws NullPointerException if the parcel holds a null string where a
            // value is expected. deliveryType reads the int flag first, so a 0 yields null and no
            // name is consumed.
            override fun createFromParcel(parcel: Parcel): DeviceDetails {
                return DeviceDetails(
                    name = parcel.readString()!!,
                    colour = parcel.readString()!!,
                    display = parcel.readString()!!,
                    displaySize = parcel.readString()!!,
                    resolution = parcel.readString()!!,
                    contrastRatio = parcel.readString()!!,
                    processorChip = parcel.readString()!!,
                    rearCamera = parcel.readString()!!,
                    video = parcel.readString()!!,
                    frontCamera = parcel.readString()!!,
                    connectivity = parcel.readString()!!,
                    battery = parcel.readString()!!,
                    operatingSystem = parcel.readString()!!,
                    sensors = parcel.readString()!!,
                    simType = parcel.readString()!!,
                    inTheBox = parcel.readString()!!,
                    magSafe = parcel.readString()!!,
                    warranty = parcel.readString()!!,
                    storage = parcel.readString()!!,
                    status = DeviceStatus.valueOf(parcel.readString()!!),
                    itemCode = parcel.readString()!!,
                    orderDescription = parcel.readString()!!,
                    colorHex = parcel.readString()!!,
                    imagesRootPath = parcel.readString()!!,
                    images = parcel.createStringArrayList()!!,
                    deviceType = parcel.readString()!!,
                    capacity = parcel.readString()!!,
                    deviceBrand = parcel.readString()!!,
                    sku = parcel.readString()!!,
                    category = parcel.readString()!!,
                    deliveryType = if (parcel.readInt() == 0) null else DeliveryType.valueOf(parcel.readString()!!),
                    orderPriority = parcel.readString()!!,
                    specificationLink = parcel.readString()!!,
                )
            }

            // Parcel fills the array that is returned here when it reads arrays of DeviceDetails,
            // so the array starts with every slot null.
            override fun newArray(size: Int): Array<DeviceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
