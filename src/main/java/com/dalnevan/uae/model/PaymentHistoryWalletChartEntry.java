/*
 * Holds a date paired with a float balance and lets Android pass it between components as a
 * Parcel: writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PaymentHistoryWalletChartEntry implements Parcelable {

    protected Date date;
    protected float balance;

    public PaymentHistoryWalletChartEntry(Date date, float balance) {
        this.date = date;
        this.balance = balance;
    }

    protected PaymentHistoryWalletChartEntry(Parcel in) {
        // Reads the fields in the order writeToParcel writes them, first the long and then the
        // float; -1 stands for a null date.
        long tmpDate = in.readLong();
        date = tmpDate == -1 ? null : new Date(tmpDate);
        balance = in.readFloat();
    }

    public static final Creator<PaymentHistoryWalletChartEntry> CREATOR = new Creator<PaymentHistoryWalletChartEntry>() {
        @Override
        public PaymentHistoryWalletChartEntry createFromParcel(Parcel in) {
            return new PaymentHistoryWalletChartEntry(in);
        }

        @Override
        public PaymentHistoryWalletChartEntry[] newArray(int size) {
            return new PaymentHistoryWalletChartEntry[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public float getBalance() {
        return balance;
    }

    public Date getDate() {
        return date;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1, so the date always takes one long slot.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeFloat(balance);
    }
}
