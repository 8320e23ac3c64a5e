/*
 * Pairs two country code strings, filled by Gson from the iso_3code and mrz_code JSON keys. It can
 * be passed between Android components as a Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CountryCodeMapping implements Parcelable {

  @SerializedName("iso_3code")
  private String codeISO3;

  @SerializedName("mrz_code")
  private String mrzCode;

  public CountryCodeMapping() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.codeISO3);
    dest.writeString(this.mrzCode);
  }

  public static final Creator<CountryCodeMapping> CREATOR = new Creator<CountryCodeMapping>() {
    @Override
    public CountryCodeMapping createFromParcel(Parcel source) {
      return new CountryCodeMapping(source);
    }

    @Override
    public CountryCodeMapping[] newArray(int size) {
      return new CountryCodeMapping[size];
    }
  };

  /**
   * Reads the two strings in the same order writeToParcel writes them. Swapping either side would
   * put each code into the other field. Null strings come back as null.
   */
  protected CountryCodeMapping(Parcel in) {
    this.codeISO3 = in.readString();
    this.mrzCode = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getCodeISO3() {
    return codeISO3;
  }

  public String getMRZCode() {
    return mrzCode;
  }

}
