/*
 * Holds one spending event, made of an amount, a date-time and an event type string. Gson fills it
 * from the JSON keys in the annotations, and it is parcelled for passing between components.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SpendingTransaction implements Parcelable {

    @com.google.gson.annotations.SerializedName("Amount")
    protected double amount;
    /**
     * Gson turns the "SpendingEventDatetime" value into a Date; how the string is parsed depends
     * on the Gson instance that reads it.
     */
    @com.google.gson.annotations.SerializedName("SpendingEventDatetime")
    protected Date   spendingEventDate;
    @com.google.gson.annotations.SerializedName("SpendingEventType")
    protected String spendingEventType;

    public SpendingTransaction() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAmount() {
        return amount;
    }

    public Date getSpendingEventDate() {
        return spendingEventDate;
    }

    public String getSpendingEventType() {
        return spendingEventType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        // The date goes out as epoch milliseconds, with -1 marking a null date. The amount is
        // written before it and the type string after.
        dest.writeLong(this.spendingEventDate != null ? this.spendingEventDate.getTime() : -1);
        dest.writeString(this.spendingEventType);
    }

    protected SpendingTransaction(Parcel in) {
        this.amount = in.readDouble();
        // Reads amount, then date, then type, the order writeToParcel uses; a stored -1 becomes a
        // null date.
        long tmpSpendingEventDate = in.readLong();
        this.spendingEventDate = tmpSpendingEventDate == -1 ? null : new Date(tmpSpendingEventDate);
        this.spendingEventType = in.readString();
    }

    public static final Creator<SpendingTransaction> CREATOR = new Creator<SpendingTransaction>() {
        @Override
        public SpendingTransaction createFromParcel(Parcel source) {
            return new SpendingTransaction(source);
        }

        @Override
        public SpendingTransaction[] newArray(int size) {
            return new SpendingTransaction[size];
        }
    };
}
