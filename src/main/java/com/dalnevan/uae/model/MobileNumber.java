/*
 * Wraps a phone number string and builds display forms from it. The international form comes from
 * libphonenumber with AE as the default region; the local form starts with 0 and is spaced 3, 3
 * and the rest. The short forms accept numbers starting with "05" or "971" and give "" for
 * anything else. Equality goes through CompareUtils on the raw string, and the object parcels as
 * that one string.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.util.CompareUtils;
import com.dalnevan.uae.util.Logger2;

public class MobileNumber implements Parcelable {

	protected String number;

	public MobileNumber(String number) {
		this.number = number;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof MobileNumber && CompareUtils.compare(((MobileNumber) o).number, number) == 0;
	}

	@Override
	public int hashCode() {
		// Lower-cases with Locale.ROOT so the hash does not depend on the device language; a null
		// number hashes to 0.
		return number == null ? 0 : number.toLowerCase(java.util.Locale.ROOT).hashCode();
	}

	/**
	 * Counts from six characters before the end, so index 0 is the sixth-last character and index
	 * 5 the last. For "971501234567", index 0 gives "2".
	 */
	public String getDigitAt(int index) {
		return number.substring(number.length() - 6 + index, (number.length() - 6 + index + 1));
	}

	public String getInternationalMobileNumber() {
		String numberToUse = getNumber();
		String region="AE";
		try {
			// The number is parsed against AE unless it carries its own + prefix, then the country
			// code and national number are joined without a +. For example, "0501234567" gives
			// "971501234567". On a parse error the raw number is returned unchanged.
			com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumber = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().parse(numberToUse, region);
			numberToUse = String.valueOf(phoneNumber.getCountryCode()) + String.valueOf(phoneNumber.getNationalNumber());
		} catch (com.google.i18n.phonenumbers.NumberParseException e) {
			Logger2.log("Login Fragment -> check identifier", e.getLocalizedMessage());
		}

		return numberToUse;
	}

	public String getNumber() {
		return number;
	}

	public String getNumberForDisplay() {
		return getShortNumberWithSpacing();
	}

	public String getNumberWithSpacing() {
		String string = getNumber();
		// Numbers under 12 characters come back unchanged. For example, "971501234567" becomes
		// "+971 50 123 4567".
		if (string.length() < 12) {
			return string;
		}
		return String.format("+%s %s %s %s", string.substring(0, 3), string.substring(3, 5), string.substring(5, 8), string.substring(8));
	}

	public String getShortNumber() {
		// Unlike getShortNumberWithoutSpacing, this keeps any spaces in the input.
		if (number.startsWith("05"))
			return number;
		if (number.startsWith("971")) {
			return "0" + number.substring(3);
		}

		return "";
	}

	public String getShortNumberWithSpacing() {
		String string = getShortNumberWithoutSpacing();
		// Example: "0501234567" or "050 123 4567" becomes "050 123 4567". Anything under 10
		// characters, including the "" for other prefixes, gives "".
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
		// All whitespace is stripped after the prefix is chosen, so "050 123 4567" becomes
		// "0501234567".
		return string.replaceAll("\\s+", "");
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
	}

	protected MobileNumber(Parcel in) {
		this.number = in.readString();
	}

	public static final Parcelable.Creator<MobileNumber> CREATOR = new Parcelable.Creator<MobileNumber>() {
		@Override
		public MobileNumber createFromParcel(Parcel source) {
			return new MobileNumber(source);
		}

		@Override
		public MobileNumber[] newArray(int size) {
			return new MobileNumber[size];
		}
	};
}
