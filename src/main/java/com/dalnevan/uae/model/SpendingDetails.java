/*
 * Holds an average spending figure and the list of spending transactions, filled by Gson and
 * parcelled for passing between components.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpendingDetails implements Parcelable {

    /**
     * The value is taken as given from the response; nothing here recomputes it from
     * spendingTransactions.
     */
    @com.google.gson.annotations.SerializedName("spending_avarage")
    protected double                      spendingAverage;
    @com.google.gson.annotations.SerializedName("spending_transactions")
    protected ArrayList<SpendingTransaction> spendingTransactions;

    public SpendingDetails() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getSpendingAverage() {
        return spendingAverage;
    }

    public ArrayList<SpendingTransaction> getSpendingTransactions() {
        return spendingTransactions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.spendingAverage);
        // The list is written after the average and read back in that order through
        // SpendingTransaction.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.spendingTransactions);
    }

    protected SpendingDetails(Parcel in) {
        this.spendingAverage = in.readDouble();
        this.spendingTransactions = in.createTypedArrayList(SpendingTransaction.CREATOR);
    }

    public static final Creator<SpendingDetails> CREATOR = new Creator<SpendingDetails>() {
        @Override
        public SpendingDetails createFromParcel(Parcel source) {
            return new SpendingDetails(source);
        }

        @Override
        public SpendingDetails[] newArray(int size) {
            return new SpendingDetails[size];
        }
    };
}
