/*
 * Models one usage record: direction, cost, country, currency, a time in seconds, duration, a
 * MobileNumber, social app type, usage amount and percentage, all mapped by Gson. Formatting
 * helpers turn the raw values into display strings through FormatUtils, with the caller passing
 * the UsageCategory that picks units. Writing and reading a Parcel covers every field in one fixed
 * order, with the two enums sent as ordinals.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.CallDirection;
import com.dalnevan.uae.model.enums.SocialAppType;
import com.dalnevan.uae.model.enums.UsageCategory;
import com.dalnevan.uae.util.FormatUtils;

import java.util.Date;

public class UsageDetails implements Parcelable{

    @com.google.gson.annotations.SerializedName("TRAFFIC_TYPE")
    protected CallDirection trafficType;

    @com.google.gson.annotations.SerializedName("COST")
    protected Price cost;

    @com.google.gson.annotations.SerializedName("COUNTRY")
    protected String country;

    @com.google.gson.annotations.SerializedName("CURRENCY")
    protected String currency;

    @com.google.gson.annotations.SerializedName("DATETIME")
    protected long dateTime;

    @com.google.gson.annotations.SerializedName("DURATION")
    protected long duration;

    @com.google.gson.annotations.SerializedName("PHONE_NUMBER")
    protected MobileNumber phoneNumber;

    @com.google.gson.annotations.SerializedName("TYPE")
    protected SocialAppType dataUsageType;

    @com.google.gson.annotations.SerializedName("USAGE")
    protected double usage;

    @com.google.gson.annotations.SerializedName("PERCENTAGE")
    protected double percentage;

    public static final Creator<UsageDetails> CREATOR = new Creator<UsageDetails>() {
        @Override
        public UsageDetails createFromParcel(Parcel in) {
            return new UsageDetails(in);
        }

        @Override
        public UsageDetails[] newArray(int size) {
            return new UsageDetails[size];
        }
    };

    public UsageDetails() {
    }

    /**
     * Mirrors writeToParcel: trafficType ordinal, cost, country, currency, dateTime, duration,
     * phoneNumber, dataUsageType ordinal, usage, percentage. For both enums, -1 means null and any
     * other number indexes that enum's values(), so constant order is part of the format.
     */
    protected UsageDetails(Parcel in) {
        int tmpTrafficType = in.readInt();
        trafficType = tmpTrafficType == -1 ? null : CallDirection.values()[tmpTrafficType];
        cost = in.readParcelable(Price.class.getClassLoader());
        country = in.readString();
        currency = in.readString();
        dateTime = in.readLong();
        duration = in.readLong();
        phoneNumber = in.readParcelable(MobileNumber.class.getClassLoader());
        int tmpDataUsageType = in.readInt();
        dataUsageType = tmpDataUsageType != -1 ? SocialAppType.values()[tmpDataUsageType] : null;
        usage = in.readDouble();
        percentage = in.readDouble();
    }

    public Price getCost() {
        return cost;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public SocialAppType getDataUsageType() {
        return dataUsageType;
    }

    /**
     * dateTime holds seconds, and multiplying by 1000L gives the milliseconds Date expects, so
     * 1500 becomes 1,500,000 ms. The long literal keeps the product in long arithmetic. A new Date
     * is built on each call.
     */
    public Date getDateTime() {
        return new Date(dateTime * 1000L);
    }

    public long getDuration() {
        return duration;
    }

    public double getPercentage() {
        return percentage;
    }

    /**
     * Drops the sign before formatting, so -12.5 and 12.5 give the same text; the double is
     * narrowed to float first.
     */
    public String getPercentageFormatted() {
        return FormatUtils.formatPercent((float) Math.abs(percentage));
    }

    public MobileNumber getPhoneNumber() {
        return phoneNumber;
    }

    public CallDirection getTrafficType() {
        return trafficType;
    }

    /**
     * Rounds usage to the nearest whole number first, 2.5 to 3 and 2.4 to 2, then lets FormatUtils
     * choose the unit for the given type. The type argument decides, not the dataUsageType field.
     */
    public String getUnitFormatted(UsageCategory type) {
        return FormatUtils.resolveUsageUnitForType(Math.round(usage),type, false);
    }

    public double getUsage() {
        return usage;
    }

    /**
     * Uses the same rounding as getUnitFormatted, so the value and unit strings for one type rest
     * on the same rounded number.
     */
    public String getValueFormatted(UsageCategory type) {
        return FormatUtils.formatUsageAmountForType(Math.round(usage), type, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(trafficType == null ? -1 : trafficType.ordinal());
        dest.writeParcelable(cost, flags);
        dest.writeString(country);
        dest.writeString(currency);
        dest.writeLong(dateTime);
        dest.writeLong(duration);
        dest.writeParcelable(phoneNumber, flags);
        dest.writeInt(dataUsageType != null ? dataUsageType.ordinal() : -1);
        dest.writeDouble(usage);
        dest.writeDouble(percentage);
    }
}
