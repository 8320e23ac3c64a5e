/*
 * Holds what was read from an identity document's machine-readable zone through an MrzResult, plus
 * image filenames and Base64 images that callers set separately, and parcels it all between
 * screens. populate fills names, numbers, dates, nationality, country and gender for a given
 * document type. The issue date and the image fields are left to setters. The NFC getters format
 * dates as yyMMdd strings. writeToParcel and the Parcel constructor share one fixed order of all
 * nineteen values.
 */
package com.dalnevan.uae.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IDScanResults implements Parcelable {

	private IdentityDocumentType idType;
	private Date dateOfBirth;
	private Date issueDate;
	private Date expiryDate;
	private Country country;
	private String firstName;
	private String surName;
	private String nationality;
	private String documentNumber;
	private String gender;
	private String frontImageFilename;
	private String backImageFilename;
	private String cardNumber;
	private String mrzText;
	private String issuer;

	private String faceImageFilename;

	private String frontImageBase64;
	private String backImageBase64;
	private String faceImageBase64;

	public String getBackImageBase64() {
		return backImageBase64;
	}

	public String getBackImageFilename() {
		return backImageFilename;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public Country getCountry() {
		return country;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	@SuppressLint("SimpleDateFormat")
	public String getDateOfBirthNFC() {
		// Formats in the default time zone: 15 March 1990 gives "900315". Only two year digits
		// remain, so 1990 and 2090 produce the same text.
		SimpleDateFormat sm = new SimpleDateFormat("yyMMdd");
		return sm.format(dateOfBirth);
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public String getExpiryDateNFC() {
		SimpleDateFormat sm = new SimpleDateFormat("yyMMdd");
		return sm.format(expiryDate);
	}

	public String getFaceImageBase64() {
		return faceImageBase64;
	}

	public String getFaceImageFilename() {
		return faceImageFilename;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFrontImageBase64() {
		return frontImageBase64;
	}

	public String getFrontImageFilename() {
		return frontImageFilename;
	}

	public String getGender() {
		return gender;
	}

	public IdentityDocumentType getIdType() {
		return idType;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	public String getIssuer() {
		return issuer;
	}

	public String getMrzText() {
		return mrzText;
	}

	public String getNationality() {
		return nationality;
	}

	public String getSurName() {
		return surName;
	}

	/**
	 * Overwrites idType, both names, card number, MRZ text, issuer, birth and expiry dates,
	 * nationality, document number, gender and country. issueDate and the image fields keep
	 * whatever was set before.
	 */
	public void populate(IdentityDocumentType idType, MrzResult mrzResult) {

		this.idType = idType;

		// The secondary ID becomes the first name and the primary ID the surname, each trimmed. A
		// null or empty value becomes an empty string, so surName is non-null when it is split
		// further down.
		this.firstName = TextUtils.isEmpty(mrzResult.getSecondaryId()) ? "" : mrzResult.getSecondaryId().trim();
		this.surName = TextUtils.isEmpty(mrzResult.getPrimaryId()) ? "" : mrzResult.getPrimaryId().trim();

		this.cardNumber = mrzResult.getDocumentNumber();
		this.mrzText = mrzResult.getMrzText();
		this.issuer = mrzResult.getIssuer();

		com.microblink.results.date.Date dateOfBirth = mrzResult.getDateOfBirth().getDate();

		// missing date parts fall back to day 1, month 1, year 1900
		int day = 0;
		int month = 0;
		int year = 1900;

		if (dateOfBirth != null) {
			day = dateOfBirth.getDay();
			month = dateOfBirth.getMonth();
			year = dateOfBirth.getYear();
		}

		// For example, a birth date read as day 0, month 5, year 1985 is stored as 1 May 1985.
		// With no date at all, it becomes 1 January 1900.
		if (day == 0) {
			day = 1;
		}

		if (month == 0) {
			month = 1;
		}

		this.dateOfBirth = DateUtils.toDate(new com.microblink.results.date.Date(day, month, year));

		// Unlike the birth date, the expiry date gets no fallback and goes straight through
		// DateUtils.toDate.
		this.expiryDate = DateUtils.toDate(mrzResult.getDateOfExpiry().getDate());

		this.nationality = mrzResult.getNationality();

		// For an EID, the document number comes from the first optional MRZ field. For other types
		// it comes from the document number field, which also always feeds cardNumber.
		documentNumber = idType == IdentityDocumentType.EID ? mrzResult.getOpt1() : mrzResult.getDocumentNumber();
		
		// Compares the raw MRZ nationality, so this check has to stay before the ISO3 conversion
		// further down.
		if (nationality.equalsIgnoreCase("KWT") 
				&& idType == IdentityDocumentType.GCC_ID) {
			documentNumber = mrzResult.getOpt1();
		}
		
		// remove redundant '<' and '>' characters, if they still exist
		if (TextUtils.isEmpty(documentNumber)) {
			documentNumber = "";
		} else {
			documentNumber = documentNumber.replace(">", "").replace("<", "");
		}

		String mrtdGender = mrzResult.getGender();
		// Coded case-insensitively: M becomes "1", F becomes "2", and anything else becomes "3".
		// IDNfcScanResults uses the same scheme.
		if (mrtdGender.equalsIgnoreCase("M")) {
			gender = "1";
		} else if (mrtdGender.equalsIgnoreCase("F")) {
			gender = "2";
		} else {
			gender = "3";
		}

		// The MRZ code is converted to ISO3 first. That converted value is what nationality keeps
		// and what the country lookup uses.
		nationality = CountryListType.getIso3FromMrzCode(nationality);
		country = CountryListType.getCountryByIso3(nationality);
		
		// no first name yet: first half of the surname's words become the first name, the rest the surname
		if (TextUtils.isEmpty(firstName)) {
			StringBuilder fName = new StringBuilder();
			StringBuilder lName = new StringBuilder();
			// Words are split on runs of whitespace. "JOHN PAUL SMITH" gives 3 / 2 = 1, so "JOHN"
			// becomes the first name and "PAUL SMITH" the surname. A one-word surname stays whole
			// and the first name stays empty.
			String[] names = surName.split("\\s+");
			for (int i = 0; i < names.length; i++) {
				String namePart = names[i];
				StringBuilder builder = i < names.length / 2 ? fName : lName;
				if (builder.length() != 0) {
					namePart = String.format(" %s", namePart);
				}
				builder.append(namePart);
			}
			firstName = fName.toString();
			surName = lName.toString();
		}
	}

	public void setBackImageBase64(String backImageBase64) {
		this.backImageBase64 = backImageBase64;
	}

	public void setBackImageFilename(String backImageFilename) {
		this.backImageFilename = backImageFilename;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setFaceImageBase64(String faceImageBase64) {
		this.faceImageBase64 = faceImageBase64;
	}

	public void setFaceImageFilename(String faceImageFilename) {
		this.faceImageFilename = faceImageFilename;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFrontImageBase64(String frontImageBase64) {
		this.frontImageBase64 = frontImageBase64;
	}

	public void setFrontImageFilename(String frontImageFilename) {
		this.frontImageFilename = frontImageFilename;
	}

	public void setGender(String gender) {
		this.gender = gender;

	}

	public void setIdType(IdentityDocumentType idType) {
		this.idType = idType;
	}

	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public void setMrzText(String mrzText) {
		this.mrzText = mrzText;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setSurName(String surName) {
		this.surName = surName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Dates go as epoch milliseconds and the enum as its ordinal, with -1 meaning null. A new
		// field must be added at the same position here and in the Parcel constructor.
		dest.writeInt(this.idType == null ? -1 : this.idType.ordinal());
		dest.writeLong(this.dateOfBirth != null ? this.dateOfBirth.getTime() : -1);
		dest.writeLong(this.issueDate != null ? this.issueDate.getTime() : -1);
		dest.writeLong(this.expiryDate != null ? this.expiryDate.getTime() : -1);
		dest.writeParcelable(this.country, flags);
		dest.writeString(this.firstName);
		dest.writeString(this.surName);
		dest.writeString(this.nationality);
		dest.writeString(this.documentNumber);
		dest.writeString(this.gender);
		dest.writeString(this.frontImageFilename);
		dest.writeString(this.backImageFilename);
		dest.writeString(this.cardNumber);
		dest.writeString(this.mrzText);
		dest.writeString(this.issuer);
		dest.writeString(this.faceImageFilename);
		dest.writeString(this.frontImageBase64);
		dest.writeString(this.backImageBase64);
		dest.writeString(this.faceImageBase64);
	}

	public IDScanResults() {
	}

	protected IDScanResults(Parcel in) {
		int tmpIdType = in.readInt();
		// The ordinal is used as an index into values(), so the enum constants must be in the same
		// order as when the parcel was written.
		this.idType = tmpIdType == -1 ? null : IdentityDocumentType.values()[tmpIdType];
		long tmpDateOfBirth = in.readLong();
		this.dateOfBirth = tmpDateOfBirth == -1 ? null : new Date(tmpDateOfBirth);
		long tmpIssueDate = in.readLong();
		this.issueDate = tmpIssueDate == -1 ? null : new Date(tmpIssueDate);
		long tmpExpiryDate = in.readLong();
		this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
		this.country = in.readParcelable(Country.class.getClassLoader());
		this.firstName = in.readString();
		this.surName = in.readString();
		this.nationality = in.readString();
		this.documentNumber = in.readString();
		this.gender = in.readString();
		this.frontImageFilename = in.readString();
		this.backImageFilename = in.readString();
		this.cardNumber = in.readString();
		this.mrzText = in.readString();
		this.issuer = in.readString();
		this.faceImageFilename = in.readString();
		this.frontImageBase64 = in.readString();
		this.backImageBase64 = in.readString();
		this.faceImageBase64 = in.readString();
	}

	public static final Creator<IDScanResults> CREATOR = new Creator<IDScanResults>() {
		@Override
		public IDScanResults createFromParcel(Parcel source) {
			return new IDScanResults(source);
		}

		@Override
		public IDScanResults[] newArray(int size) {
			return new IDScanResults[size];
		}
	};
}
