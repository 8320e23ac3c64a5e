/*
 * Models a product that Gson fills from JSON, with each backing field named by its SerializedName
 * key, and that can be passed through an Android Parcel. writeToParcel flattens the fields in a
 * fixed order, writing a 0/1 marker before each nullable enum or list and writing enums as their
 * names. ProductCreator reads that sequence back in the same order. Products compare by commitment
 * duration alone.
 */
package com.dalnevan.uae.domain.models.product

import android.os.Parcel
import android.os.Parcelable
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.DeliveryType
import com.dalnevan.uae.model.enums.NumberVanity
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.CompareUtils
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * This is a plain class, not a data class, so equals and hashCode are identity-based. Every
 * parameter has a default, so Kotlin also emits a no-argument constructor, and any JSON key that
 * is absent keeps its default.
 */
class Product(
    @field:SerializedName("CurrencyDesc")
    val currency: String? = null,

    @field:SerializedName("CustomerProfile")
    val customerProfile: String? = null,

    @field:SerializedName("Name")
    val name: String? = null,

    @field:SerializedName("ProductCode")
    val productCode: Int = 0,

    @field:SerializedName("ProductId")
    val productId: Int = 0,

    @field:SerializedName("VanityLevel")
    val vanityLevel: NumberVanity? = null,

    @field:SerializedName("EndDateTime")
    val endDate: Date? = null,

    @field:SerializedName("StartDateTime")
    val starDate: Date? = null,

    @field:SerializedName("WithdrawalDateTime")
    val withdrawalDate: Date? = null,

    @field:SerializedName("StatusDesc")
    val statusDescription: String? = null,

    @field:SerializedName("StatusId")
    val statusId: Int = 0,

    @field:SerializedName("ProductCategory")
    private val _productCategory: CustomerSegment? = null,

    @field:SerializedName("ProcessRestriction")
    val productRestrictions: ArrayList<ServiceRequestType?>? = null,

    @field:SerializedName("CommitmentDiscountPercent")
    val commitmentDiscountPercentage: Double = 0.0,

    @field:SerializedName("CommitmentDuration")
    val commitmentDuration: Int = 0,

    @field:SerializedName("DeliveryDuration")
    val deliveryDurationInMinutes: Int = 0,

    @field:SerializedName("DeliveryType")
    val deliveryType: DeliveryType? = null,

    @field:SerializedName("PaymentSessionId")
    val paymentSessionId: String? = null
) : Parcelable, Comparable<Product> {

    // Callers never see null here: a missing or null ProductCategory reads as UNKNOWN. The
    // nullable backing field is what gets parcelled, so the null survives a round trip.
    val productCategory: CustomerSegment
        get() = _productCategory ?: CustomerSegment.UNKNOWN

    // Only commitmentDuration takes part, so sorting ignores every other field.
    override fun compareTo(another: Product): Int {
        return CompareUtils.compare(commitmentDuration, another.commitmentDuration)
    }

    override fun describeContents(): Int = 0

    // Each write pairs with the read at the same position in ProductCreator. Adding, removing or
    // reordering a field on only one side shifts every later read onto the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeString(customerProfile)
        dest.writeString(name)
        dest.writeInt(productCode)
        dest.writeInt(productId)
        // Nullable values are preceded by a marker: 0 for null, 1 for a present value.
        if (vanityLevel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums travel by name, so the reader's valueOf throws IllegalArgumentException if the
            // name is not a constant of that enum.
            dest.writeString(vanityLevel.name)
        }
        // writeSerializable handles null itself, so the dates need no marker; the reader casts the
        // result back to Date?.
        dest.writeSerializable(endDate)
        dest.writeSerializable(starDate)
        dest.writeSerializable(withdrawalDate)
        dest.writeString(statusDescription)
        dest.writeInt(statusId)
        if (_productCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(_productCategory.name)
        }
        // The list writes its own marker, then its size, then a marker for each element, so nulls
        // keep their place. For example, one restriction followed by null writes 1, 2, 1, the
        // restriction's name, then 0.
        if (productRestrictions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productRestrictions.size)
            for (restriction in productRestrictions) {
                if (restriction == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                dest.writeString(restriction.name)
            }
        }
        dest.writeDouble(commitmentDiscountPercentage)
        dest.writeInt(commitmentDuration)
        dest.writeInt(deliveryDurationInMinutes)
        if (deliveryType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(deliveryType.name)
        }
        dest.writeString(paymentSessionId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }

    class ProductCreator : Parcelable.Creator<Product> {
        /**
         * Kotlin evaluates named arguments in the order they are written at the call site, not in
         * parameter order. This argument list is therefore the read sequence and must stay in step
         * with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Product(
            currency = parcel.readString(),
            customerProfile = parcel.readString(),
            name = parcel.readString(),
            productCode = parcel.readInt(),
            productId = parcel.readInt(),
            vanityLevel = if (parcel.readInt() == 0) null else NumberVanity.valueOf(parcel.readString()!!),
            endDate = parcel.readSerializable() as Date?,
            starDate = parcel.readSerializable() as Date?,
            withdrawalDate = parcel.readSerializable() as Date?,
            statusDescription = parcel.readString(),
            statusId = parcel.readInt(),
            _productCategory = if (parcel.readInt() == 0) null else CustomerSegment.valueOf(parcel.readString()!!),
            productRestrictions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ServiceRequestType?>(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else ServiceRequestType.valueOf(parcel.readString()!!))
                }
                list
            },
            commitmentDiscountPercentage = parcel.readDouble(),
            commitmentDuration = parcel.readInt(),
            deliveryDurationInMinutes = parcel.readInt(),
            deliveryType = if (parcel.readInt() == 0) null else DeliveryType.valueOf(parcel.readString()!!),
            paymentSessionId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }
}
