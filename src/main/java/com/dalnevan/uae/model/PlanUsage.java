/*
 * Holds one usage figure of a plan (name, plan type, unit and a float amount), filled by Gson
 * through the serialized names and passed between Android components as a Parcelable. Voice
 * amounts are converted from milliseconds to minutes on request, and formatting is handed to
 * DateFormatter with the raw value and type.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.DateFormatter;

public class PlanUsage implements Parcelable {

    @com.google.gson.annotations.SerializedName("Name")
    protected String name;
    @com.google.gson.annotations.SerializedName("Type")
    protected PlanType type;
    @com.google.gson.annotations.SerializedName("Unit")
    protected String unit;
    @com.google.gson.annotations.SerializedName("Value")
    protected float value;

    /**
     * Starts with an empty name and unit and a zero value, so the getters give non-null strings
     * before any data is set.
     */
    public PlanUsage(PlanType type) {
        this.type = type;
        this.name = "";
        this.value = 0;
        this.unit = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getConvertedValue() {
        float convertedValue = value;
        // Only the four voice types are divided: a value of 90000 gives 1.5, while every other
        // type returns the stored value unchanged.
        if (type == PlanType.VOICE_LOCAL || type == PlanType.VOICE_INTERNATIONAL || type == PlanType.VOICE_IN_ROAMING || type == PlanType.VOICE_OUT_ROAMING) {
            convertedValue /= 60 * 1000f;    // ms to min
        }
        return convertedValue;
    }

    public String getName() {
        return name;
    }

    public PlanType getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitFormatted() {
        return DateFormatter.formatUsageWithUnit(value, type, false);
    }

    public float getValue() {
        return value;
    }

    public String getValueFormatted() {
        return DateFormatter.formatUsageAmountDefault(value, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // The type is written as its enum ordinal, with -1 for null, and the constructor below
        // must read the fields in this same order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.unit);
        dest.writeFloat(this.value);
    }

    protected PlanUsage(Parcel in) {
        this.name = in.readString();
        int tmpType = in.readInt();
        // -1 restores null, and any other number picks the PlanType constant at that position in
        // values().
        this.type = tmpType == -1 ? null : PlanType.values()[tmpType];
        this.unit = in.readString();
        this.value = in.readFloat();
    }

    public static final Parcelable.Creator<PlanUsage> CREATOR = new Parcelable.Creator<PlanUsage>() {
        @Override
        public PlanUsage createFromParcel(Parcel source) {
            return new PlanUsage(source);
        }

        @Override
        public PlanUsage[] newArray(int size) {
            return new PlanUsage[size];
        }
    };
}
