/*
 * Pairs a numeric data amount with a unit string. It offers the amount formatted through
 * FormatUtils and parcels the value and then the unit.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.util.FormatUtils;

public class DataPlan implements Parcelable{

    private double value;
    private String dataUnit;

    public DataPlan(double value, String dataUnit) {
        this.setValue(value);
        this.setDataUnit(dataUnit);
    }

    /**
     * Sets only the amount, so the unit stays null. A null or non-numeric string such as "abc"
     * throws inside the try and leaves the amount at 0, while "1.5" gives 1.5.
     */
    public DataPlan(String valueString) {
        double val = 0;
        try {
            val = Double.parseDouble(valueString);
        } catch (Exception e) {
            // unparsable input falls back to 0
        }
        this.setValue(val);
    }

    public String getDataUnit() {
        return dataUnit;
    }

    public double getValue() {
        return value;
    }

    /**
     * Delegates to FormatUtils.formatDecimal, which alone decides how the number is shown.
     */
    public String getValueFormatted() {
        return FormatUtils.formatDecimal(value);
    }

    public void setDataUnit(String dataUnit) {
        this.dataUnit = dataUnit;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The double is written before the unit string, matching the read order in the Parcel
        // constructor.
        dest.writeDouble(this.value);
        dest.writeString(this.dataUnit);
    }

    public DataPlan() {
    }

    protected DataPlan(Parcel in) {
        this.value = in.readDouble();
        this.dataUnit = in.readString();
    }

    public static final Creator<DataPlan> CREATOR = new Creator<DataPlan>() {
        @Override
        public DataPlan createFromParcel(Parcel source) {
            return new DataPlan(source);
        }

        @Override
        public DataPlan[] newArray(int size) {
            return new DataPlan[size];
        }
    };
}
