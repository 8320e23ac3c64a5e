/*
 * One entry in the payment history, with amount, balance, category, date, payment method, grouping
 * key, details, type, service type and invoice number mapped by Gson. PaymentHistory fills the
 * breakdown list through the setter and the null-safe getter. The getters normalise values: amount
 * comes back as an absolute value and a missing payment method as UNKNOWN. compareTo orders
 * transactions by date through CompareUtils, so sorting a list arranges it by date. The whole
 * object, breakdowns included, round-trips through a Parcel in a fixed field order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalnevan.uae.model.enums.ActionType;
import com.dalnevan.uae.model.enums.PaymentHistoryType;
import com.dalnevan.uae.model.enums.PaymentMethod;
import com.dalnevan.uae.model.enums.TransactionType;
import com.dalnevan.uae.util.CompareUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryTransaction implements Parcelable, Comparable<PaymentHistoryTransaction> {

    @SerializedName("Amount")
    protected float amount;

    @SerializedName("Balance")
    protected float balance;

    @SerializedName("Category")
    protected PaymentHistoryType category;

    @SerializedName("Datetime")
    protected Date date;

    @SerializedName("PaymentMethod")
    protected PaymentMethod paymentMethod;

    @SerializedName("TransactionGroupingKey")
    protected String groupingKey;

    @SerializedName("Description")
    protected String description;

    @SerializedName("Details")
    protected PaymentHistoryTransactionDetails details;

    @SerializedName("TransactionType")
    protected TransactionType type;

    @SerializedName("ServiceType")
    protected ActionType serviceType;

    /**
     * This field has no SerializedName, so Gson maps it by its field name. It starts empty and can
     * be replaced through the setter.
     */
    protected ArrayList<PaymentTransactionBreakdown> paymentTransactionBreakdowns = new ArrayList<>();

    @SerializedName("InvoiceNumber")
    protected String invoiceNumber;

    /**
     * A negative stored amount such as -12.5 is returned as 12.5. setAmount and the parcel keep
     * the signed value.
     */
    @NonNull
    public float getAmount() {
        return Math.abs(amount);
    }

    public float getBalance() {
        return balance;
    }

    public PaymentHistoryType getCategory() {
        return category;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public PaymentHistoryTransactionDetails getDetails() {
        return details;
    }

    public String getGroupingKey() {
        return groupingKey;
    }

    public PaymentMethod getPaymentMethod() {
        // Callers never get null here, but the field itself stays null, and the parcel writes it
        // as -1.
        return paymentMethod == null ? PaymentMethod.UNKNOWN : paymentMethod;
    }

    public ArrayList<PaymentTransactionBreakdown> getPaymentTransactionBreakdowns() {
        // When the field is null this returns a new empty list that is not stored, so anything
        // added to it is lost. PaymentHistory avoids this by calling the setter first.
        return Objects.requireNonNullElseGet(this.paymentTransactionBreakdowns, ArrayList::new);
    }

    public ActionType getServiceType() {
        return serviceType;
    }

    public TransactionType getType() {
        return type;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setGroupingKey(String groupingKey) {
        this.groupingKey = groupingKey;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentTransactionBreakdowns(ArrayList<PaymentTransactionBreakdown> paymentTransactionBreakdowns) {
        this.paymentTransactionBreakdowns = paymentTransactionBreakdowns;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.amount);
        dest.writeFloat(this.balance);
        dest.writeInt(this.category == null ? -1 : this.category.ordinal());
        // The date is written as epoch milliseconds, with -1 for null. A real date of exactly -1
        // ms would read back as null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeInt(this.paymentMethod == null ? -1 : this.paymentMethod.ordinal());
        dest.writeString(this.groupingKey);
        dest.writeString(this.description);
        // writeParcelable records the class name, and the constructor reads it with this class's
        // loader. A null details value survives the round trip.
        dest.writeParcelable(this.details, flags);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.serviceType != null ? this.serviceType.ordinal() : -1);
        // A null list is written as a null marker and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.paymentTransactionBreakdowns);
        dest.writeString(this.invoiceNumber);
    }

    protected PaymentHistoryTransaction(Parcel in) {
        this.amount = in.readFloat();
        this.balance = in.readFloat();
        int tmpCategory = in.readInt();
        // Each enum is restored from its ordinal, with -1 meaning null. A changed constant order
        // maps to the wrong value, and an ordinal past the end throws.
        this.category = tmpCategory == -1 ? null : PaymentHistoryType.values()[tmpCategory];
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        int tmpPaymentMethod = in.readInt();
        this.paymentMethod = tmpPaymentMethod == -1 ? null : PaymentMethod.values()[tmpPaymentMethod];
        this.groupingKey = in.readString();
        this.description = in.readString();
        this.details = in.readParcelable(PaymentHistoryTransactionDetails.class.getClassLoader());
        int tmptype = in.readInt();
        this.type = tmptype == -1 ? null : TransactionType.values()[tmptype];
        int tmpserviceType = in.readInt();
        this.serviceType = tmpserviceType != -1 ? ActionType.values()[tmpserviceType] : null;
        this.paymentTransactionBreakdowns = in.createTypedArrayList(PaymentTransactionBreakdown.CREATOR);
        this.invoiceNumber = in.readString();
    }

    public static final Parcelable.Creator<PaymentHistoryTransaction> CREATOR = new Parcelable.Creator<PaymentHistoryTransaction>() {
        @Override
        public PaymentHistoryTransaction createFromParcel(Parcel source) {
            return new PaymentHistoryTransaction(source);
        }

        @Override
        public PaymentHistoryTransaction[] newArray(int size) {
            return new PaymentHistoryTransaction[size];
        }
    };

    @Override
    public int compareTo(PaymentHistoryTransaction another) {
        // Only the dates are compared, so transactions with equal dates compare equal even when
        // their other fields differ.
        return CompareUtils.compareDates(this.date, another.date);
    }
}
