/*
 * Collects one country's rate data from the server: a country code string, whether the country is
 * in international packs, outgoing call and SMS rates, and roaming rates split by carrier group.
 * Gson fills it from snake_case keys. The Parcelable code passes the nested CountryOutgoingRates
 * and CountryRoamingRates through their own Creators, so the whole tree crosses a Bundle in one
 * piece.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ObteRexResponse implements Parcelable {

  @SerializedName("country_code")
  private String countryCode;

  /**
   * A missing is_included_in_inter_packs key leaves this false, because Gson does not set absent
   * primitives.
   */
  @SerializedName("is_included_in_inter_packs")
  private boolean isIncludedInInternationalPack;
  @SerializedName("outgoing_call_rates")
  private CountryOutgoingRates outgoingRates;

  @SerializedName("roaming_calls_rates")
  private CountryRoamingRates roamingRates;

  public ObteRexResponse() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.countryCode);
    dest.writeByte(this.isIncludedInInternationalPack ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.outgoingRates, flags);
    dest.writeParcelable(this.roamingRates, flags);
  }

  public static final Creator<ObteRexResponse> CREATOR = new Creator<ObteRexResponse>() {
    @Override
    public ObteRexResponse createFromParcel(Parcel source) {
      return new ObteRexResponse(source);
    }

    @Override
    public ObteRexResponse[] newArray(int size) {
      return new ObteRexResponse[size];
    }
  };

  /**
   * Mirrors writeToParcel's order: code, pack flag as a byte, outgoing rates, roaming rates. Each
   * nested object is read with its own class loader and is null if it was written as null.
   */
  protected ObteRexResponse(Parcel in) {
    this.countryCode = in.readString();
    this.isIncludedInInternationalPack = in.readByte() != 0;
    this.outgoingRates = in.readParcelable(CountryOutgoingRates.class.getClassLoader());
    this.roamingRates = in.readParcelable(CountryRoamingRates.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getCountryCode() {
    return countryCode;
  }

  /**
   * Null when outgoing_call_rates was absent from the JSON.
   */
  public CountryOutgoingRates getOutgoingRates() {
    return outgoingRates;
  }

  /**
   * Null when roaming_calls_rates was absent from the JSON.
   */
  public CountryRoamingRates getRoamingRates() {
    return roamingRates;
  }

  public boolean isIncludedInInternationalPack() {
    return isIncludedInInternationalPack;
  }

}
