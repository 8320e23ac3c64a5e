/*
 * Holds roaming rates for a country in two groups, other carriers and preferred carriers. Each
 * group has a list of carrier strings plus a CountryCarrierRates object. Gson fills it from the
 * OtherCarriers, OtherCarriersRating, PreferedCarriers and PreferedCarriersRating keys. The four
 * values are written to and read from a Parcel in one fixed order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CountryRoamingRates implements Parcelable {

  @SerializedName("OtherCarriers")
  private ArrayList<String> otherCarriers;

  @SerializedName("OtherCarriersRating")
  private CountryCarrierRates otherCarriersRates;

  /**
   * The annotation key must match the JSON spelling letter for letter, or Gson leaves this list
   * null.
   */
  @SerializedName("PreferedCarriers")
  private ArrayList<String> preferredCarriers;

  @SerializedName("PreferedCarriersRating")
  private CountryCarrierRates preferredCarriersRates;

  public CountryRoamingRates() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(this.otherCarriers);
    dest.writeParcelable(this.otherCarriersRates, flags);
    dest.writeStringList(this.preferredCarriers);
    dest.writeParcelable(this.preferredCarriersRates, flags);
  }

  public static final Creator<CountryRoamingRates> CREATOR = new Creator<CountryRoamingRates>() {
    @Override
    public CountryRoamingRates createFromParcel(Parcel source) {
      return new CountryRoamingRates(source);
    }

    @Override
    public CountryRoamingRates[] newArray(int size) {
      return new CountryRoamingRates[size];
    }
  };

  /**
   * createStringArrayList returns null when writeStringList was given null. An absent carrier list
   * therefore comes back as null, not as an empty list.
   */
  protected CountryRoamingRates(Parcel in) {
    this.otherCarriers = in.createStringArrayList();
    this.otherCarriersRates = in.readParcelable(CountryCarrierRates.class.getClassLoader());
    this.preferredCarriers = in.createStringArrayList();
    this.preferredCarriersRates = in.readParcelable(CountryCarrierRates.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the stored list itself, so changes the caller makes to it alter this object.
   */
  public ArrayList<String> getOtherCarriers() {
    return otherCarriers;
  }

  public CountryCarrierRates getOtherCarriersRates() {
    return otherCarriersRates;
  }

  public ArrayList<String> getPreferredCarriers() {
    return preferredCarriers;
  }

  public CountryCarrierRates getPreferredCarriersRates() {
    return preferredCarriersRates;
  }

}
