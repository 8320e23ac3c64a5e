/*
 * Represents one point of a payment-history chart: a date paired with total payments and refunds
 * as floats, changeable through setters. It can be written to and rebuilt from an Android Parcel,
 * with a sentinel for a missing date.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PaymentHistoryPaymentsChartEntry implements Parcelable {
    protected Date date;
    protected float payments;
    protected float refunds;

    public PaymentHistoryPaymentsChartEntry(Date date, float payments, float refunds) {
        this.date = date;
        this.payments = payments;
        this.refunds = refunds;
    }

    public Date getDate() {
        return date;
    }

    public float getPayments() {
        return payments;
    }

    public float getRefunds() {
        return refunds;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setPayments(float payments) {
        this.payments = payments;
    }

    public void setRefunds(float refunds) {
        this.refunds = refunds;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A date is written as epoch milliseconds, and -1 stands for a null date; a Date whose
        // getTime() is exactly -1 therefore also reads back as null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeFloat(this.payments);
        dest.writeFloat(this.refunds);
    }

    /**
     * Fields are read in the same order writeToParcel writes them: date, then payments, then
     * refunds.
     */
    protected PaymentHistoryPaymentsChartEntry(Parcel in) {
        long tmpDate = in.readLong();
        // For example, 0 becomes the epoch instant, while -1 becomes null.
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.payments = in.readFloat();
        this.refunds = in.readFloat();
    }

    /**
     * Android looks up this static field to rebuild entries from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<PaymentHistoryPaymentsChartEntry> CREATOR = new Creator<PaymentHistoryPaymentsChartEntry>() {
        public PaymentHistoryPaymentsChartEntry createFromParcel(Parcel source) {
            return new PaymentHistoryPaymentsChartEntry(source);
        }

        public PaymentHistoryPaymentsChartEntry[] newArray(int size) {
            return new PaymentHistoryPaymentsChartEntry[size];
        }
    };
}
