/*
 * Holds a subscription's renewal state as read by Gson: the next renewal and payment dates, the
 * remaining count and days, a product code, and flags for auto payment, pause and the ways the
 * last renewal or payment ended. It is read-only after creation and is parcelled field by field.
 * The parcel layout does not follow declaration order, so writeToParcel and the parcel constructor
 * form one fixed sequence that must be edited together.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class NextRenewalInfo implements Parcelable {

    /**
     * Gson parses this from the JSON value using its configured date handling, and the field stays
     * null if the key is missing.
     */
    @com.google.gson.annotations.SerializedName("date")
    private Date nextRenewalDate;

    @com.google.gson.annotations.SerializedName("next_payment_date")
    private Date nextPaymentDate;

    /**
     * Filled from the remaining_renewal key; an absent key leaves 0, as it does for every int
     * field here, while absent flags stay false.
     */
    @com.google.gson.annotations.SerializedName("remaining_renewal")
    private int renewalRemainingMonths;

    @com.google.gson.annotations.SerializedName("renewal_remaining_days")
    private int renewalRemainingDays;

    @com.google.gson.annotations.SerializedName("is_auto_payment_enabled")
    private boolean autoPaymentEnabled;

    @com.google.gson.annotations.SerializedName("is_last_renewal_failed")
    private boolean lastRenewalFailed;

    /**
     * Each cause has its own flag, and nothing here prevents several of them from being true at
     * once.
     */
    @com.google.gson.annotations.SerializedName("is_last_renewal_failed_with_no_cc")
    private boolean lastRenewalFailedDueToMissingCreditCard;

    @com.google.gson.annotations.SerializedName("is_last_payment_failed_due_to_non_recurring_card")
    private boolean lastRenewalFailedDueNonRecurring;

    @com.google.gson.annotations.SerializedName("renewal_payment_pending")
    private boolean lastRenewalPaymentPending;

    @com.google.gson.annotations.SerializedName("is_plan_paused")
    private boolean planPaused;

    @com.google.gson.annotations.SerializedName("payment_is_done_but_plan_not_added")
    private boolean paymentIsDoneButPlanNotAdded;

    @com.google.gson.annotations.SerializedName("next_renewal_product_code")
    private int nextRenewalProductCode;

    public NextRenewalInfo() {
    }

    public Date getNextRenewalDate() {
        return nextRenewalDate;
    }

    public int getRenewalRemainingMonths() {
        return renewalRemainingMonths;
    }

    public int getRenewalRemainingDays() {
        return renewalRemainingDays;
    }

    public boolean isAutoPaymentEnabled() {
        return autoPaymentEnabled;
    }

    public boolean hasLastRenewalFailed() {
        return lastRenewalFailed;
    }

    public boolean hasLastRenewalFailedDueToMissingCreditCard() {
        return lastRenewalFailedDueToMissingCreditCard;
    }

    public boolean isLastRenewalFailedDueNonRecurring() {
        return lastRenewalFailedDueNonRecurring;
    }

    public boolean isLastRenewalPaymentPending() {
        return lastRenewalPaymentPending;
    }

    public boolean isPlanPaused() {
        return planPaused;
    }

    public Date getNextPaymentDate() {
        return nextPaymentDate;
    }

    public boolean isPaymentDoneButPlanNotAdded() {
        return paymentIsDoneButPlanNotAdded;
    }

    public int getNextRenewalProductCode() {
        return nextRenewalProductCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dates are written as epoch milliseconds, with -1 meaning null. For example, a date of
        // 1000 ms is written as 1000 and read back as new Date(1000). A date exactly one
        // millisecond before the epoch would also read back as null.
        dest.writeLong(this.nextRenewalDate != null ? this.nextRenewalDate.getTime() : -1);
        dest.writeLong(this.nextPaymentDate != null ? this.nextPaymentDate.getTime() : -1);
        // From here on, the order of bytes and ints must match the reads in the constructor one
        // for one. Swapping two writes of the same kind would silently move values between fields
        // rather than fail.
        dest.writeByte(this.lastRenewalFailed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lastRenewalFailedDueToMissingCreditCard ? (byte) 1 : (byte) 0);
        dest.writeInt(this.renewalRemainingDays);
        dest.writeByte(this.lastRenewalFailedDueNonRecurring ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lastRenewalPaymentPending ? (byte) 1 : (byte) 0);
        dest.writeInt(this.nextRenewalProductCode);
        dest.writeByte(this.paymentIsDoneButPlanNotAdded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.renewalRemainingMonths);
        dest.writeByte(this.planPaused ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPaymentEnabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the exact sequence written: two longs, then booleans and ints interleaved, with
     * each boolean taken from one byte where nonzero means true.
     */
    protected NextRenewalInfo(Parcel in) {
        long tmpNextRenewalDate = in.readLong();
        this.nextRenewalDate = tmpNextRenewalDate == -1 ? null : new Date(tmpNextRenewalDate);
        long tmpNextPaymentDate = in.readLong();
        this.nextPaymentDate = tmpNextPaymentDate == -1 ? null : new Date(tmpNextPaymentDate);
        this.lastRenewalFailed = in.readByte() != 0;
        this.lastRenewalFailedDueToMissingCreditCard = in.readByte() != 0;
        this.renewalRemainingDays = in.readInt();
        this.lastRenewalFailedDueNonRecurring = in.readByte() != 0;
        this.lastRenewalPaymentPending = in.readByte() != 0;
        this.nextRenewalProductCode = in.readInt();
        this.paymentIsDoneButPlanNotAdded = in.readByte() != 0;
        this.renewalRemainingMonths = in.readInt();
        this.planPaused = in.readByte() != 0;
        this.autoPaymentEnabled = in.readByte() != 0;
    }

    /**
     * Rebuilds instances from a parcel through the constructor above; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<NextRenewalInfo> CREATOR = new Creator<NextRenewalInfo>() {
        @Override
        public NextRenewalInfo createFromParcel(Parcel source) {
            return new NextRenewalInfo(source);
        }

        @Override
        public NextRenewalInfo[] newArray(int size) {
            return new NextRenewalInfo[size];
        }
    };
}
