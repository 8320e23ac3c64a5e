/*
 * Collects identity details read from an ID card's chip and parcels them between screens. populate
 * copies the card number, ID number, dates, nationality and gender from a CardPublicData and looks
 * up the Country. It also splits the English full name when no first name is set yet. Setters let
 * callers fill or correct fields directly. writeToParcel and the Parcel constructor share one
 * fixed field order.
 */
package com.dalnevan.uae.model;

import ae.emiratesid.idcard.toolkit.datamodel.CardPublicData;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalnevan.uae.model.enums.IdentityDocumentType;
import com.dalnevan.uae.util.CountryListType;
import com.dalnevan.uae.util.DateUtils;

import java.util.Date;

public class IDNfcScanResults implements Parcelable {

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
	private String cardNumber;

	public String getCardNumber() {
		return cardNumber;
	}

	public Country getCountry() {
		return country;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public String getDocumentNumber() {
		return documentNumber;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public String getFirstName() {
		return firstName;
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

	public String getNationality() {
		return nationality;
	}

	public String getSurName() {
		return surName;
	}
	
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCountry(Country country) {
		this.country = country;
	}
	
	public void populate(CardPublicData data) {
		// Always sets idType to EID. The three dates are parsed from the card's strings by
		// DateUtils.parseDate. Gender is coded case-insensitively: M becomes "1", F becomes "2",
		// and anything else becomes "3".
		this.idType = IdentityDocumentType.EID;
		this.cardNumber = data.getCardNumber();
		this.dateOfBirth = DateUtils.parseDate(data.getNonModifiablePublicData().getDateOfBirth());
		this.expiryDate = DateUtils.parseDate(data.getNonModifiablePublicData().getExpiryDate());
		this.issueDate = DateUtils.parseDate(data.getNonModifiablePublicData().getIssueDate());

		this.nationality = data.getNonModifiablePublicData().getNationalityCode();
		this.documentNumber = data.getIdNumber();
		String nfcGender = data.getNonModifiablePublicData().getGender();
		if (nfcGender.equalsIgnoreCase("M")) {
			gender = "1";
		} else if (nfcGender.equalsIgnoreCase("F")) {
			gender = "2";
		} else {
			gender = "3";
		}

		// The card's nationality code is passed straight to the ISO3 lookup, with no MRZ-style
		// conversion first.
		country = CountryListType.getCountryByIso3(nationality);
		
		// no first name yet: first half of the name parts become the first name, the rest the surname
		if (TextUtils.isEmpty(firstName)) {
			StringBuilder fName = new StringBuilder();
			StringBuilder lName = new StringBuilder();
			String idEnglishName = data.getNonModifiablePublicData().getFullNameEnglish();
			String[] names = idEnglishName.split(",");
			for (int i = 0; i < names.length; i++) {
				String namePart = names[i];
				StringBuilder builder = i < names.length / 2 ? fName : lName;
				// A space is added before every part except the first in each builder, so parts
				// are joined by single spaces with no leading space.
				if (builder.length() != 0) {
					namePart = String.format(" %s", namePart);
				}
				builder.append(namePart);
			}
			firstName = fName.toString();
			surName = lName.toString();
		}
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

	public void setFirstName(String firstName) {
		this.firstName = firstName;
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
		// Dates travel as epoch milliseconds and the enum as its ordinal, each with -1 standing
		// for null. This order must match the Parcel constructor.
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
		dest.writeString(this.cardNumber);
	}

	public IDNfcScanResults() {
	}

	protected IDNfcScanResults(Parcel in) {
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
		this.cardNumber = in.readString();
	}

	public static final Creator<IDNfcScanResults> CREATOR = new Creator<IDNfcScanResults>() {
		@Override
		public IDNfcScanResults createFromParcel(Parcel source) {
			return new IDNfcScanResults(source);
		}

		@Override
		public IDNfcScanResults[] newArray(int size) {
			return new IDNfcScanResults[size];
		}
	};
}
