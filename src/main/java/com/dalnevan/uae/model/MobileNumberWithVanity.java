/*
 * Handles numbers the same way as MobileNumber and adds a NumberVanity level. Gson reads the
 * number from "MSISDN" and the level from "VanityLevel". Here the spaced short form is built from
 * getShortNumber rather than from the whitespace-stripped form. The number and the vanity ordinal
 * are parceled in that order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.NumberVanity;
import com.dalnevan.uae.util.CompareUtils;

public class MobileNumberWithVanity implements Parcelable {

	@com.google.gson.annotations.SerializedName("MSISDN")
	protected String number;
	@com.google.gson.annotations.SerializedName("VanityLevel")
	protected NumberVanity vanity;

	public MobileNumberWithVanity(String number) {
		this.number = number;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof MobileNumberWithVanity && CompareUtils.compare(((MobileNumberWithVanity) o).number, number) == 0;
	}

	@Override
	public int hashCode() {
		// Lower-cases with Locale.ROOT so the hash does not vary with the device locale; a null
		// number hashes to 0.
		return number == null ? 0 : number.toLowerCase(java.util.Locale.ROOT).hashCode();
	}

	public String getDigitAt(int index) {
		// Index 0 is the sixth-last character and index 5 the last. For "0501234567", index 2
		// gives "4".
		return number.substring(number.length() - 6 + index, (number.length() - 6 + index + 1));
	}

	public String getNumber() {
		return number;
	}

	public String getNumberForDisplay() {
		return getShortNumberWithSpacing();
	}

	/**
	 * A "971" prefix is replaced by "0", so "971501234567" gives "0501234567"; a number with
	 * neither prefix gives "".
	 */
	public String getShortNumber() {
		if (number.startsWith("05"))
			return number;
		if (number.startsWith("971")) {
			return "0" + number.substring(3);
		}

		return "";
	}

	public String getShortNumberWithSpacing() {
		String string = getShortNumber();
		// Anything under 10 characters, including the "" from getShortNumber, gives "". Otherwise
		// the string is split 3, 3 and the rest, so "0501234567" becomes "050 123 4567".
		if (string.length() < 10) {
			return "";
		}
		return String.format("%s %s %s", string.substring(0, 3), string.substring(3, 6), string.substring(6));
	}

	public String getShortNumberWithoutSpacing() {
		String string;
		if (number.startsWith("05"))
			string = number;
		else if (number.startsWith("971"))
			string = "0" + number.substring(3);
		else
			string = "";
		return string.replaceAll("\\s+", "");
	}

	public NumberVanity getVanity() {
		return vanity;
	}

	@Override
	public String toString() {
		return number;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.number);
		// -1 stands for a null vanity; otherwise the ordinal is written, and the Parcel
		// constructor maps it back through NumberVanity.values().
		dest.writeInt(this.vanity == null ? -1 : this.vanity.ordinal());
	}

	protected MobileNumberWithVanity(Parcel in) {
		this.number = in.readString();
		int tmpVanity = in.readInt();
		this.vanity = tmpVanity == -1 ? null : NumberVanity.values()[tmpVanity];
	}

	public static final Parcelable.Creator<MobileNumberWithVanity> CREATOR = new Parcelable.Creator<MobileNumberWithVanity>() {
		@Override
		public MobileNumberWithVanity createFromParcel(Parcel source) {
			return new MobileNumberWithVanity(source);
		}

		@Override
		public MobileNumberWithVanity[] newArray(int size) {
			return new MobileNumberWithVanity[size];
		}
	};
}
