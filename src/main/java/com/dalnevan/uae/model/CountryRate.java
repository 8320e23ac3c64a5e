/*
 * Describes one priced item for a country: an amount, its currency, a unit string and a VAT
 * percentage, mapped from the Amount, Currency, Unit and VATPercentage JSON keys. Callers reach
 * the amount only through getPrice, which pairs it with the VAT percentage.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CountryRate implements Parcelable {

  /**
   * When Amount or VATPercentage is missing from the JSON, Gson leaves these floats at 0 rather
   * than null.
   */
  @SerializedName("Amount")
  private float priceVatInclusive;

  @SerializedName("Currency")
  private String currency;

  @SerializedName("Unit")
  private String unit;

  @SerializedName("VATPercentage")
  private float vatPercentage;

  public CountryRate() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(this.priceVatInclusive);
    dest.writeString(this.currency);
    dest.writeString(this.unit);
    dest.writeFloat(this.vatPercentage);
  }

  public static final Creator<CountryRate> CREATOR = new Creator<CountryRate>() {
    @Override
    public CountryRate createFromParcel(Parcel source) {
      return new CountryRate(source);
    }

    @Override
    public CountryRate[] newArray(int size) {
      return new CountryRate[size];
    }
  };

  /**
   * Fields must be read in the order amount, currency, unit, VAT, as writeToParcel writes them,
   * because Parcel reads are positional.
   */
  protected CountryRate(Parcel in) {
    this.priceVatInclusive = in.readFloat();
    this.currency = in.readString();
    this.unit = in.readString();
    this.vatPercentage = in.readFloat();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getCurrency() {
    return currency;
  }

  /**
   * Builds a new Price on each call from the two stored floats. Changing the returned object
   * therefore never alters this rate.
   */
  @NonNull
  public Price getPrice() {
    return new Price(priceVatInclusive, vatPercentage);
  }

  public String getUnit() {
    return unit;
  }

}
