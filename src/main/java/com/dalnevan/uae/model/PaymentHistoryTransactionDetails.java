/*
 * Holds extra data for a transaction: card payment details, the list of plans, and a commitment
 * length with its unit. Gson fills it and a Parcel round-trips it. getCommitmentValueType falls
 * back to MONTH when no unit was received, so a duration of 12 with no unit reads as 12 months.
 * The duration is a plain int and defaults to 0 when absent.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.PeriodUnit;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryTransactionDetails implements Parcelable {

    @SerializedName("PaymentMethodDetails")
    private PaymentHistoryTransactionPaymentDetails paymentMethodDetails;

    @SerializedName("Services")
    private ArrayList<PlanDetails> plans;

    @SerializedName("ProductCommitment")
    private int commitmentDuration;

    @SerializedName("CommitmentValueType")
    private PeriodUnit commitmentValueType;

    public PaymentHistoryTransactionPaymentDetails getPaymentMethodDetails() {
        return paymentMethodDetails;
    }

    public ArrayList<PlanDetails> getPlans() {
        return plans;
    }

    public int getCommitmentDuration() {
        return commitmentDuration;
    }

    public PeriodUnit getCommitmentValueType() {
        // The fallback is only returned, never stored, so the parcel still writes null for a
        // missing unit.
        return commitmentValueType == null ? PeriodUnit.MONTH : commitmentValueType;
    }

    public PaymentHistoryTransactionDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order (card details, duration, plans, unit) must match the read order in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paymentMethodDetails, flags);
        dest.writeInt(this.commitmentDuration);
        dest.writeTypedList(this.plans);
        // The unit is written by enum name, not ordinal, so reordering PeriodUnit constants is
        // harmless. A name no longer present makes valueOf throw IllegalArgumentException on read.
        dest.writeString(this.commitmentValueType == null ? null : this.commitmentValueType.name());
    }

    protected PaymentHistoryTransactionDetails(Parcel in) {
        // The nested details are read with their own class loader to match writeParcelable. A null
        // value round-trips as null.
        this.paymentMethodDetails = in.readParcelable(PaymentHistoryTransactionPaymentDetails.class.getClassLoader());
        this.commitmentDuration = in.readInt();
        // A null plan list is written as a null marker and read back as null, not as an empty
        // list.
        this.plans = in.createTypedArrayList(PlanDetails.CREATOR);
        String commitmentValueTypeName = in.readString();
        this.commitmentValueType = commitmentValueTypeName == null ? null : PeriodUnit.valueOf(commitmentValueTypeName);
    }

    public static final Parcelable.Creator<PaymentHistoryTransactionDetails> CREATOR = new Parcelable.Creator<PaymentHistoryTransactionDetails>() {
        @Override
        public PaymentHistoryTransactionDetails createFromParcel(Parcel source) {
            return new PaymentHistoryTransactionDetails(source);
        }

        @Override
        public PaymentHistoryTransactionDetails[] newArray(int size) {
            return new PaymentHistoryTransactionDetails[size];
        }
    };
}
