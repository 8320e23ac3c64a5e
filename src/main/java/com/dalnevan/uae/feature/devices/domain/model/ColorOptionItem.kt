/*
 * Holds one color choice for a device, shows it through the DeviceSummary interface, and can be
 * serialized or passed in an Android Parcel. The interface properties read from private
 * constructor fields and store nothing of their own. equals, hashCode and toString cover all seven
 * constructor fields. The parcel writer and CREATOR must keep the same field order, or an item
 * will not survive a round trip.
 */
package com.dalnevan.uae.feature.devices.domain.model

import android.os.Parcel
import android.os.Parcelable
import devices.model.DeviceSummary
import kotlinx.serialization.Serializable

@Serializable
class ColorOptionItem(
    override val id: String,
    override val title: String,
    override val subtitle: String? = null,
    private val subtitle2: String? = null,
    private val isSoldOut: Boolean = false,
    private val colorBoxCode: String? = null,
    val coloredImages: List<String>? = null,
) : DeviceSummary, Parcelable {
    /**
     * These three interface properties have no backing fields; each getter returns one private
     * constructor value.
     */
    override val iconUrl: String?
        get() = colorBoxCode
    override val badgeText: String?
        get() = subtitle2
    override val isNew: Boolean
        get() = isSoldOut

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorOptionItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (isSoldOut != other.isSoldOut) return false
        if (colorBoxCode != other.colorBoxCode) return false
        if (coloredImages != other.coloredImages) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, multiplying by 31 at each step; a null field
     * adds 0, so items with nulls in the same places hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + isSoldOut.hashCode()
        result = 31 * result + (colorBoxCode?.hashCode() ?: 0)
        result = 31 * result + (coloredImages?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ColorOptionItem(id=$id, title=$title, subtitle=$subtitle, subtitle2=$subtitle2, isSoldOut=$isSoldOut, colorBoxCode=$colorBoxCode, coloredImages=$coloredImages)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the format CREATOR reads back; the Boolean is written as the
     * Int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.subtitle)
        dest.writeString(this.subtitle2)
        dest.writeInt(if (this.isSoldOut) 1 else 0)
        dest.writeString(this.colorBoxCode)
        dest.writeStringList(coloredImages)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ColorOptionItem> {
            // Reads the fields in the order written by writeToParcel
            override fun createFromParcel(source: Parcel) = ColorOptionItem(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.createStringArrayList()
            )

            override fun newArray(size: Int): Array<ColorOptionItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
