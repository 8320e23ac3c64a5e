/*
 * Holds a country's outgoing call rate and SMS rate as two CountryRate objects, filled by Gson
 * from the CallsPrice and SMSPrice keys. Each rate is nested in the parcel through its own
 * Creator, so the whole tree can travel in a Bundle or Intent.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CountryOutgoingRates implements Parcelable {

  @SerializedName("CallsPrice")
  private CountryRate callRate;

  @SerializedName("SMSPrice")
  private CountryRate smsRate;

  public CountryOutgoingRates() {
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.callRate, flags);
    dest.writeParcelable(this.smsRate, flags);
  }

  public static final Creator<CountryOutgoingRates> CREATOR = new Creator<CountryOutgoingRates>() {
    @Override
    public CountryOutgoingRates createFromParcel(Parcel source) {
      return new CountryOutgoingRates(source);
    }

    @Override
    public CountryOutgoingRates[] newArray(int size) {
      return new CountryOutgoingRates[size];
    }
  };

  /**
   * Nested rates are read in call-then-SMS order, matching writeToParcel, using CountryRate's
   * class loader. A rate written as null comes back as null.
   */
  protected CountryOutgoingRates(Parcel in) {
    this.callRate = in.readParcelable(CountryRate.class.getClassLoader());
    this.smsRate = in.readParcelable(CountryRate.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }


  /**
   * Null when the JSON had no CallsPrice or the parcel carried no call rate.
   */
  @Nullable
  public CountryRate getCallRate() {
    return callRate;
  }

  @Nullable
  public CountryRate getSmsRate() {
    return smsRate;
  }

}
