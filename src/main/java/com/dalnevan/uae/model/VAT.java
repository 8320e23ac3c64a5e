/*
 * Carries company tax-registration details read by Gson and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same seven fields in the same
 * order, so the two must change together.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VAT implements Parcelable {

    @SerializedName("CompanyAddress")
    private String companyAddress;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("TaxRegistrationNumber")
    private String taxRegistrationNumber;
    @SerializedName("CompanyAddress2")
    private String companyAddress2;
    @SerializedName("POBox")
    private String poBox;
    @SerializedName("city")
    private String city;
    @SerializedName("IsDisabled")
    private boolean isDisabled;

    /**
     * Sets every field directly with no checks, so nulls are kept as given.
     */
    public VAT(String companyAddress, String companyName, String taxRegistrationNumber, String companyAddress2, String poBox, String city, boolean isDisabled) {
        this.companyAddress = companyAddress;
        this.companyName = companyName;
        this.taxRegistrationNumber = taxRegistrationNumber;
        this.companyAddress2 = companyAddress2;
        this.poBox = poBox;
        this.city = city;
        this.isDisabled = isDisabled;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyAddress2() {
        return companyAddress2;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPoBox() {
        return poBox;
    }

    public String getTaxRegistrationNumber() {
        return taxRegistrationNumber;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in VAT(Parcel), because a parcel holds values by
        // position; swapping two writes would put, say, the city into poBox.
        dest.writeString(this.companyAddress);
        dest.writeString(this.companyName);
        dest.writeString(this.taxRegistrationNumber);
        dest.writeString(this.companyAddress2);
        dest.writeString(this.poBox);
        dest.writeString(this.city);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader turns it back
        // with != 0.
        dest.writeByte(this.isDisabled ? (byte) 1 : (byte) 0);
    }

    /**
     * The no-argument constructor leaves every field at its default: null strings and false.
     */
    public VAT() {}

    protected VAT(Parcel in) {
        this.companyAddress = in.readString();
        this.companyName = in.readString();
        this.taxRegistrationNumber = in.readString();
        this.companyAddress2 = in.readString();
        this.poBox = in.readString();
        this.city = in.readString();
        this.isDisabled = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild VAT instances and arrays from parcels; createFromParcel hands
     * off to the protected constructor.
     */
    public static final Creator<VAT> CREATOR = new Creator<VAT>() {
        @Override
        public VAT createFromParcel(Parcel source) {
            return new VAT(source);
        }

        @Override
        public VAT[] newArray(int size) {
            return new VAT[size];
        }
    };
}
