/*
 * Holds six per-country price categories parsed from JSON by Gson, each field mapped from a server
 * key, and lets the whole set travel between Android components as a Parcelable. Gson fills the
 * fields after the no-argument constructor runs, while parceling writes the six rates in a fixed
 * order that the Parcel constructor reads back in that same order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryCarrierRates implements Parcelable {

    /**
     * Gson matches the key in the annotation rather than the Java field name, so renaming a field
     * is harmless but editing the string breaks parsing.
     */
    @com.google.gson.annotations.SerializedName("BackToUAEPrice")
    private CountryRate backToUaeRate;
    @com.google.gson.annotations.SerializedName("CallReceivingPrice")
    private CountryRate callReceivingRate;
    @com.google.gson.annotations.SerializedName("InsideCountryPrice")
    private CountryRate insideCountryRate;
    @com.google.gson.annotations.SerializedName("SMSReceivingPrice")
    private CountryRate smsReceivingRate;
    @com.google.gson.annotations.SerializedName("SMSSendingPrice")
    private CountryRate smsSendingRate;
    @com.google.gson.annotations.SerializedName("ToAnotherCountryPrice")
    private CountryRate toAnotherCountryRate;

    public CountryRate getBackToUaeRate() {
        return backToUaeRate;
    }

    public CountryRate getCallReceivingRate() {
        return callReceivingRate;
    }

    public CountryRate getInsideCountryRate() {
        return insideCountryRate;
    }

    public CountryRate getSmsReceivingRate() {
        return smsReceivingRate;
    }

    public CountryRate getSmsSendingRate() {
        return smsSendingRate;
    }

    public CountryRate getToAnotherCountryRate() {
        return toAnotherCountryRate;
    }

    /**
     * Gives Gson a plain instance to fill; any rate whose key is absent from the JSON stays null.
     */
    public CountryCarrierRates() { }

    /**
     * Android finds this static field by its name when rebuilding instances from a Parcel.
     */
    public static final Creator<CountryCarrierRates> CREATOR = new Creator<CountryCarrierRates>() {
        @Override
        public CountryCarrierRates createFromParcel(Parcel in) {
            return new CountryCarrierRates(in);
        }

        @Override
        public CountryCarrierRates[] newArray(int size) {
            return new CountryCarrierRates[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parceled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping two lines
        // silently swaps rates, and null rates are written and read back as null.
        dest.writeParcelable(backToUaeRate, flags);
        dest.writeParcelable(callReceivingRate, flags);
        dest.writeParcelable(insideCountryRate, flags);
        dest.writeParcelable(smsReceivingRate, flags);
        dest.writeParcelable(smsSendingRate, flags);
        dest.writeParcelable(toAnotherCountryRate, flags);
    }

    protected CountryCarrierRates(Parcel in) {
        // Passing CountryRate's class loader lets readParcelable locate and rebuild the nested
        // type.
        backToUaeRate = in.readParcelable(CountryRate.class.getClassLoader());
        callReceivingRate = in.readParcelable(CountryRate.class.getClassLoader());
        insideCountryRate = in.readParcelable(CountryRate.class.getClassLoader());
        smsReceivingRate = in.readParcelable(CountryRate.class.getClassLoader());
        smsSendingRate = in.readParcelable(CountryRate.class.getClassLoader());
        toAnotherCountryRate = in.readParcelable(CountryRate.class.getClassLoader());
    }
}
