/*
 * Defines a device offer that kotlinx.serialization can encode and that is hand-written as a
 * Parcelable for Android bundles. writeToParcel and CREATOR share one field order with no tags, so
 * the two must change together. The plan is written by its own writeToParcel and read back through
 * the creator that kotlinx.parcelize.parcelableCreator looks up for DevicePlan.
 */
package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class Device(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val price: Float,
    val priceWithVat: Float,
    val vatAmount: String,
    val formattedPrice: String,
    val currency: String,
    val storage: String,
    val color: String,
    val colorHex: String,
    val isAvailable: Boolean,
    val devicePlan: DevicePlan
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = object : Parcelable.Creator<Device> {
            override fun createFromParcel(parcel: Parcel): Device {
                return Device(
                    id = parcel.readInt(),
                    name = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    price = parcel.readFloat(),
                    priceWithVat = parcel.readFloat(),
                    vatAmount = parcel.readString()!!,
                    formattedPrice = parcel.readString()!!,
                    currency = parcel.readString()!!,
                    storage = parcel.readString()!!,
                    color = parcel.readString()!!,
                    colorHex = parcel.readString()!!,
                    isAvailable = parcel.readInt() != 0,
                    devicePlan = kotlinx.parcelize.parcelableCreator<DevicePlan>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    /**
     * Each write here pairs with the read at the same position in createFromParcel, so reordering
     * one side corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeFloat(price)
        dest.writeFloat(priceWithVat)
        dest.writeString(vatAmount)
        dest.writeString(formattedPrice)
        dest.writeString(currency)
        dest.writeString(storage)
        dest.writeString(color)
        dest.writeString(colorHex)
        dest.writeInt(if (isAvailable) 1 else 0)
        // The plan is written inline and last with no null marker, so the reader calls the plan
        // creator directly after the flag.
        devicePlan.writeToParcel(dest, flags)
    }
}
