/*
 * Holds a catalogue item's device and order attributes as it arrives in JSON, with every field
 * optional except specificationsKeys. It can be carried between Android components by hand-written
 * Parcelable code. writeToParcel and CREATOR move the fields one after another, so their order
 * must stay identical. Each enum is written as an int presence flag followed by its constant name.
 * getSpecsToShow turns the object back into JSON with Gson, then picks out the fields named in
 * specificationsKeys as localized label/value pairs.
 */
package com.dalnevan.uae.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.model.enums.InventoryStatus as BroadbandDeviceStatus
import com.dalnevan.uae.model.enums.DeliveryType
import com.dalnevan.uae.model.enums.DeliveryTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lokalise.labels.getLocalizedLabel

/**
 * Each property has the same key under Gson's SerializedName and kotlinx's SerialName, so both
 * libraries read and write identical JSON keys. deliveryType goes through DeliveryTypeSerializer
 * on the kotlinx side only. A missing SpecificationsKeys becomes an empty string, which
 * getSpecsToShow treats as "nothing to show".
 */
@Serializable
data class PlanExtraDetails(
    @SerializedName("DeviceBrand") @SerialName("DeviceBrand") val deviceBrand: String? = null,
    @SerializedName("DeviceType") @SerialName("DeviceType") val deviceType: String? = null,
    @SerializedName("Capacity") @SerialName("Capacity") val capacity: String? = null,
    @SerializedName("Area") @SerialName("Area") val area: String? = null,
    @SerializedName("BatteryCapacity") @SerialName("BatteryCapacity") val batteryCapacity: String? = null,
    @SerializedName("BatteryLife") @SerialName("BatteryLife") val batteryLife: String? = null,
    @SerializedName("Colour") @SerialName("Colour") val colour: String? = null,
    @SerializedName("Coverage") @SerialName("Coverage") val coverage: String? = null,
    @SerializedName("Display") @SerialName("Display") val display: String? = null,
    @SerializedName("ImageURL") @SerialName("ImageURL") val imageURL: String? = null,
    @SerializedName("Interface") @SerialName("Interface") val interfaceX: String? = null,
    @SerializedName("Name") @SerialName("Name") val name: String? = null,
    @SerializedName("Network") @SerialName("Network") val network: String? = null,
    @SerializedName("NumberOfDevices") @SerialName("NumberOfDevices") val numberOfDevices: String? = null,
    @SerializedName("SKU") @SerialName("SKU") val sKU: String? = null,
    @SerializedName("Size") @SerialName("Size") val size: String? = null,
    @SerializedName("Speed") @SerialName("Speed") val speed: String? = null,
    @SerializedName("Weight") @SerialName("Weight") val weight: String? = null,
    @SerializedName("WiFi") @SerialName("WiFi") val wiFi: String? = null,
    @SerializedName("Status") @SerialName("Status") val status: BroadbandDeviceStatus? = null,
    @SerializedName("Chipset") @SerialName("Chipset") val chipset: String? = null,
    @SerializedName("Power Supply") @SerialName("Power Supply") val powerSupply: String? = null,
    @SerializedName("Display Size") @SerialName("Display Size") val displaySize: String? = null,
    @SerializedName("Resolution") @SerialName("Resolution") val resolution: String? = null,
    @SerializedName("Contrast Ratio") @SerialName("Contrast Ratio") val contrastRatio: String? = null,
    @SerializedName("Processor/Chip") @SerialName("Processor/Chip") val processor: String? = null,
    @SerializedName("Rear Camera") @SerialName("Rear Camera") val rearCamera: String? = null,
    @SerializedName("Video") @SerialName("Video") val video: String? = null,
    @SerializedName("Front Camera") @SerialName("Front Camera") val frontCamera: String? = null,
    @SerializedName("Connectivity") @SerialName("Connectivity") val connectivity: String? = null,
    @SerializedName("Battery") @SerialName("Battery") val battery: String? = null,
    @SerializedName("Operating System") @SerialName("Operating System") val operatingSystem: String? = null,
    @SerializedName("Sensors") @SerialName("Sensors") val sensors: String? = null,
    @SerializedName("SIM type") @SerialName("SIM type") val simType: String? = null,
    @SerializedName("In the Box") @SerialName("In the Box") val inTheBox: String? = null,
    @SerializedName("MagSafe") @SerialName("MagSafe") val magSafe: String? = null,
    @SerializedName("Warranty") @SerialName("Warranty") val warranty: String? = null,
    @SerializedName("Storage") @SerialName("Storage") val storage: String? = null,
    @SerializedName("imagesRootPath") @SerialName("imagesRootPath") val imagesRootPath: String? = null,
    @SerializedName("images") @SerialName("images") val images: String? = null,
    @SerializedName("ColorHex") @SerialName("ColorHex") val colorHex: String? = null,
    @SerializedName("ItemCode") @SerialName("ItemCode") val itemCode: String? = null,
    @SerializedName("OrderDescription") @SerialName("OrderDescription") val orderDescription: String? = null,
    @SerializedName("Category") @SerialName("Category") val category: String? = null,
    @SerializedName("DeliveryType") @SerialName("DeliveryType")
    @Serializable(with = DeliveryTypeSerializer::class) val deliveryType: DeliveryType? = null,
    @SerializedName("OrderPriority") @SerialName("OrderPriority") val orderPriority: String? = null,
    @SerializedName("specificationsLink") @SerialName("specificationsLink") val specificationsLink: String? = null,
    @SerializedName("SpecificationsKeys") @SerialName("SpecificationsKeys") val specificationsKeys: String = "",
) : Parcelable {

    // Returns 0 because no field is a file descriptor.
    override fun describeContents() = 0

    // Looks up each comma-separated key in this object's JSON form and pairs its localized label with the value.
    fun getSpecsToShow(context: Context): Map<String, String>? {
        // A blank key list gives null rather than an empty map, so callers only need to check for
        // null.
        if (specificationsKeys.isBlank()) return null

        // The pieces are not trimmed, so each key must match exactly. For example "Colour,Display
        // Size" gives ["Colour", "Display Size"], but "Colour, Speed" gives " Speed", which never
        // matches a JSON key and is dropped.
        val keys = specificationsKeys.split(",")

        // Gson names the tree's members by their SerializedName values, so keys must be the JSON
        // names such as "Display Size", not Kotlin names such as displaySize. With default Gson
        // settings, null properties are left out of the tree, so their lookup yields null.
        val jsonObject = Gson().toJsonTree(this).asJsonObject
        val specs = keys.mapNotNull { key ->
            val jsonElement = jsonObject[key]
            // Skips keys that are missing, null or not a plain value, so an unknown or empty field
            // adds no entry instead of failing.
            if (jsonElement != null && !jsonElement.isJsonNull && jsonElement.isJsonPrimitive) {
                // The key doubles as the lookup key for the localized label. If two keys give the
                // same label, or a key is listed twice, toMap keeps the last pair, so the map can
                // hold fewer entries than there are keys.
                getLocalizedLabel(key, context) to jsonElement.asString
            } else {
                null
            }
        }.toMap()

        // Returns null when no key matched, the same result as a blank key list.
        return specs.ifEmpty { null }
    }

    // Parcel data is purely positional, so every write here must line up one-to-one with a read in
    // createFromParcel. Adding, removing or reordering a field on only one side shifts every later
    // value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(deviceBrand)
        writeString(deviceType)
        writeString(capacity)
        writeString(area)
        writeString(batteryCapacity)
        writeString(batteryLife)
        writeString(colour)
        writeString(coverage)
        writeString(display)
        writeString(imageURL)
        writeString(interfaceX)
        writeString(name)
        writeString(network)
        writeString(numberOfDevices)
        writeString(sKU)
        writeString(size)
        writeString(speed)
        writeString(weight)
        writeString(wiFi)
        // A nullable enum needs a marker, because writeString of a name cannot tell null from
        // absent. 0 means null, and 1 means a name string follows.
        when (status) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // The constant's name is read back with valueOf, so the reader must see the same
                // enum constants as the writer.
                writeString(status.name)
            }
        }
        writeString(chipset)
        writeString(powerSupply)
        writeString(displaySize)
        writeString(resolution)
        writeString(contrastRatio)
        writeString(processor)
        writeString(rearCamera)
        writeString(video)
        writeString(frontCamera)
        writeString(connectivity)
        writeString(battery)
        writeString(operatingSystem)
        writeString(sensors)
        writeString(simType)
        writeString(inTheBox)
        writeString(magSafe)
        writeString(warranty)
        writeString(storage)
        writeString(imagesRootPath)
        writeString(images)
        writeString(colorHex)
        writeString(itemCode)
        writeString(orderDescription)
        writeString(category)
        // Uses the same flag-then-name scheme as status, and createFromParcel decodes it the same
        // way.
        when (deliveryType) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeString(deliveryType.name)
            }
        }
        writeString(orderPriority)
        writeString(specificationsLink)
        // Always non-null, which lets the reader use the non-null assertion on its final read.
        writeString(specificationsKeys)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlanExtraDetails> {
            // Reads happen in parameter order, which mirrors writeToParcel. The trailing comments
            // show which property each positional read fills.
            override fun createFromParcel(parcel: Parcel) = PlanExtraDetails(
                parcel.readString(), //deviceBrand
                parcel.readString(), //deviceType
                parcel.readString(), //capacity
                parcel.readString(), //area
                parcel.readString(), //batteryCapacity
                parcel.readString(), //batteryLife
                parcel.readString(), //colour
                parcel.readString(), //coverage
                parcel.readString(), //display
                parcel.readString(), //imageURL
                parcel.readString(), //interfaceX
                parcel.readString(), //name
                parcel.readString(), //network
                parcel.readString(), //numberOfDevices
                parcel.readString(), //sKU
                parcel.readString(), //size
                parcel.readString(), //speed
                parcel.readString(), //weight
                parcel.readString(), //wiFi
                //status
                when (parcel.readInt()) {
                    // A 0 flag means no name string was written, so nothing more is read for this
                    // field. Any other flag consumes the next string as the constant name.
                    0 -> null
                    else -> BroadbandDeviceStatus.valueOf(parcel.readString()!!)
                },
                parcel.readString(), //chipset
                parcel.readString(), //powerSupply
                parcel.readString(), //displaySize
                parcel.readString(), //resolution
                parcel.readString(), //contrastRatio
                parcel.readString(), //processor
                parcel.readString(), //rearCamera
                parcel.readString(), //video
                parcel.readString(), //frontCamera
                parcel.readString(), //connectivity
                parcel.readString(), //battery
                parcel.readString(), //operatingSystem
                parcel.readString(), //sensors
                parcel.readString(), //simType
                parcel.readString(), //inTheBox
                parcel.readString(), //magSafe
                parcel.readString(), //warranty
                parcel.readString(), //storage
                parcel.readString(), //imagesRootPath
                parcel.readString(), //images
                parcel.readString(), //colorHex
                parcel.readString(), //itemCode
                parcel.readString(), //orderDescription
                parcel.readString(), //category
                //deliveryType
                when (parcel.readInt()) {
                    // Mirrors the status decoding. The flag decides whether a DeliveryType name
                    // string is read at all, which keeps later reads aligned.
                    0 -> null
                    else -> DeliveryType.valueOf(parcel.readString()!!)
                },
                parcel.readString(), //orderPriority
                parcel.readString(), //specificationsLink
                parcel.readString()!! //specificationsKeys
            )

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int) = arrayOfNulls<PlanExtraDetails>(size)
        }
    }
}
