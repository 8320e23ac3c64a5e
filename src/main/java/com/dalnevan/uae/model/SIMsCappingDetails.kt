/*
 * Holds a SIM capping limit and a list of SIM entries mapped from JSON by Gson, and offers
 * filtered views of those entries by type and parent account. Both classes implement Parcelable by
 * hand. The outer writer emits the limit, the entry count, then each entry, and its creator reads
 * them back in that same order, handing each entry to Details.CREATOR. Each entry's fields must be
 * read in exactly the order they are written.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.R

data class SIMsCappingDetails(
	@SerializedName("sim_capping_limit")
	val cappingLimit: Int,
	@SerializedName("sim_details")
	val simDetails: List<Details>,
) : Parcelable {

	fun getDuNumbers(): List<Details> {
		return simDetails.filter { it.type == Details.DetailsType.DU_NUMBER }
	}

	fun getVirginParentNumbers(): List<Details> {
		return simDetails.filter { it.type == Details.DetailsType.PRIMARY }
	}

	/**
	 * Returns empty for a null or blank account. Otherwise it keeps every non-PRIMARY entry,
	 * including ones with a null type, whose parentAccount equals the argument; for "A1" that
	 * means MERGED, CHILD, DU_NUMBER or untyped entries with parentAccount "A1".
	 */
	fun getChildNumbers(refAccountNumber: String?): List<Details> {
		if (refAccountNumber == null || refAccountNumber.isBlank()) return emptyList()
		return simDetails.filter { it.type != Details.DetailsType.PRIMARY && it.parentAccount == refAccountNumber }
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(cappingLimit)
		// The count goes before the entries so that the creator knows how many Details to read
		// back.
		parcel.writeInt(simDetails.size)
		simDetails.forEach { it.writeToParcel(parcel, flags) }
	}

	override fun describeContents(): Int = 0

	data class Details(
		@Expose
		@SerializedName("AccountNumber")
		val accountNumber: String?,
		@SerializedName("Email")
		val email: String?,
		@Expose
		@SerializedName("IsRenewed")
		val isRenewed: Boolean,
		@Expose
		@SerializedName("MSISDN")
		val mSISDN: String,
		@SerializedName("Name")
		val name: String?,
		@SerializedName("ParentAccount")
		val parentAccount: String?,
		@SerializedName("Product")
		val product: String?,
		@Expose
		@SerializedName("Type")
		val type: DetailsType?,
		@Expose
		@SerializedName("IsSelected")
		var selected: Boolean
	) : Parcelable {

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(accountNumber)
			parcel.writeString(email)
			parcel.writeInt(if (isRenewed) 1 else 0)
			parcel.writeString(mSISDN)
			parcel.writeString(name)
			parcel.writeString(parentAccount)
			parcel.writeString(product)
			// A 0 flag marks a null type; a 1 is followed by the constant's name, which the
			// creator restores with valueOf.
			if (type == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeString(type.name)
			}
			parcel.writeInt(if (selected) 1 else 0)
		}

		override fun describeContents() = 0

		/**
		 * Gson maps the JSON strings in SerializedName to these constants, and each constant
		 * carries a drawable resource id.
		 */
		enum class DetailsType(@DrawableRes val imgRes: Int) {
			@SerializedName("Primary")
			PRIMARY(R.drawable.ic_number_parent),

			@SerializedName("Merged")
			MERGED(R.drawable.ic_number_merged),

			@SerializedName("Child")
			CHILD(R.drawable.ic_number_child),

			@SerializedName("DuNumber")
			DU_NUMBER(R.drawable.ic_number_du)
		}

		companion object {
			@JvmField
			val CREATOR = DetailsCreator()
		}

		class DetailsCreator : Parcelable.Creator<Details> {
			/**
			 * Reads fields in the exact order writeToParcel writes them; mSISDN is asserted
			 * non-null.
			 */
			override fun createFromParcel(parcel: Parcel): Details = Details(
				accountNumber = parcel.readString(),
				email = parcel.readString(),
				isRenewed = parcel.readInt() != 0,
				mSISDN = parcel.readString()!!,
				name = parcel.readString(),
				parentAccount = parcel.readString(),
				product = parcel.readString(),
				type = if (parcel.readInt() == 0) null else DetailsType.valueOf(parcel.readString()!!),
				selected = parcel.readInt() != 0
			)
			override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		val CREATOR = SIMsCappingDetailsCreator()
	}

	class SIMsCappingDetailsCreator : Parcelable.Creator<SIMsCappingDetails> {
		override fun createFromParcel(parcel: Parcel): SIMsCappingDetails {
			val cappingLimit = parcel.readInt()
			val size = parcel.readInt()
			// Presizes the list to the count stored by writeToParcel.
			val simDetails = ArrayList<Details>(size)
			repeat(size) { simDetails.add(Details.CREATOR.createFromParcel(parcel)) }
			return SIMsCappingDetails(cappingLimit, simDetails)
		}
		override fun newArray(size: Int): Array<SIMsCappingDetails?> = arrayOfNulls(size)
	}

}
