/*
 * Holds one device's delivery, return and display data, and can be passed between Android
 * components through a hand-written Parcelable implementation as well as kotlinx serialization.
 * writeToParcel flattens the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order to rebuild the item. Nullable enum and nested values are preceded by a 0/1
 * presence flag, so the reader knows whether the next value is there to read.
 */
package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.enums.DeliveryType
import devices.model.DeviceType
import devices.model.OrderStatus as DeviceDeliveryStatus
import kotlinx.serialization.Serializable

@Serializable
data class DeviceItem(
    val deliveryBookingID: String?,
    val id: Int,
    val deviceName: String,
    val deliveryDate: String,
    val deliveryType: DeliveryType? = null,
    val deviceCategory: String,
    val deviceCategoryLabel: String,
    val IMEI: String?,
    val imageUri: String,
    val imageList: List<String>?,
    val status: DeviceDeliveryStatus,
    val deviceType: DeviceType,
    val returnEligible: Boolean,
    val dayForReturn: Int,
    val deviceDetail: PlanExtraDetails? = null,
    val setupGuideLink: String?
) : Parcelable {

    /**
     * Writes must stay in the same order as the reads in createFromParcel; adding or moving a
     * field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryBookingID)
        parcel.writeInt(id)
        parcel.writeString(deviceName)
        parcel.writeString(deliveryDate)
        // A 0 marks null, and the enum name is skipped; a 1 means the name follows.
        if (deliveryType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(deliveryType.name)
        }
        parcel.writeString(deviceCategory)
        parcel.writeString(deviceCategoryLabel)
        parcel.writeString(IMEI)
        parcel.writeString(imageUri)
        // A null list is written so that createStringArrayList reads it back as null.
        parcel.writeStringList(imageList)
        // Enums travel by name, so valueOf on the reading side throws if a name is no longer a
        // constant.
        parcel.writeString(status.name)
        parcel.writeString(deviceType.name)
        parcel.writeInt(if (returnEligible) 1 else 0)
        parcel.writeInt(dayForReturn)
        if (deviceDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline, and PlanExtraDetails.CREATOR reads them
            // back from the same parcel position.
            deviceDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(setupGuideLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceItem> = object : Parcelable.Creator<DeviceItem> {
            override fun createFromParcel(parcel: Parcel): DeviceItem {
                // The arguments are positional, so each read must line up with the matching
                // constructor parameter; the `!!` reads fail on a null string.
                return DeviceItem(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else DeliveryType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    DeviceDeliveryStatus.valueOf(parcel.readString()!!),
                    DeviceType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else PlanExtraDetails.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DeviceItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
