/*
 * Holds a payment history response, an initial balance plus a list of transactions, which Gson
 * fills and which is passed between Android components as a Parcelable.
 * getPaymentHistoryTransactionsWithBreakdown rebuilds each transaction's breakdown list in place.
 * It folds in the amounts of other transactions that share its grouping key, summed per payment
 * method. The parcel carries the transactions first and then the balance, and the Parcel
 * constructor reads them in that order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaymentHistory implements Parcelable {

    @SerializedName("initial_balance")
    protected double initialBalance;

    @SerializedName("payment_transaction")
    protected ArrayList<PaymentHistoryTransaction> paymentTransactions;

    public double getInitialBalance() {
        return initialBalance;
    }

    public ArrayList<PaymentHistoryTransaction> getPaymentTransactions() {
        return paymentTransactions;
    }

    /**
     * Each call replaces every transaction's breakdown list, so repeated calls do not pile up
     * entries. Every pair of transactions is compared, which is quadratic in the list size.
     * Example with key "g": A (10, method X), B (5, method X), C (3, method Y). A's list becomes
     * X=15, Y=3 and B's becomes X=15, Y=3.
     */
    public ArrayList<PaymentHistoryTransaction> getPaymentHistoryTransactionsWithBreakdown() {
        for (PaymentHistoryTransaction transaction : paymentTransactions) {
            transaction.setPaymentTransactionBreakdowns(new ArrayList<>());
            transaction.getPaymentTransactionBreakdowns().add(new PaymentTransactionBreakdown(transaction.getAmount(), transaction.getPaymentMethod()));
            for (PaymentHistoryTransaction anotherTransaction : paymentTransactions) {
                // A transaction with a null or empty key keeps only its own entry. Keys match
                // ignoring case, and the identity check skips only the transaction itself.
                if(transaction != anotherTransaction && !TextUtils.isEmpty(transaction.getGroupingKey())
                        && transaction.getGroupingKey().equalsIgnoreCase(anotherTransaction.getGroupingKey())) {
                    PaymentTransactionBreakdown breakdown = null;
                    for (PaymentTransactionBreakdown tempBreakdown : transaction.getPaymentTransactionBreakdowns()) {
                        // Enum constants are compared by identity on the raw field, and the first
                        // match is reused.
                        if (tempBreakdown.paymentMethod == anotherTransaction.paymentMethod) {
                            breakdown = tempBreakdown;
                            break;
                        }
                    }
                    if (breakdown != null) {
                        // getAmount returns an absolute value, so these sums only grow.
                        breakdown.amount += anotherTransaction.getAmount();
                    } else {
                        transaction.getPaymentTransactionBreakdowns().add(new PaymentTransactionBreakdown(anotherTransaction.getAmount(), anotherTransaction.getPaymentMethod()));
                    }
                }
            }
        }
        return paymentTransactions;
    }

    public PaymentHistory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this write order without changing the constructor would shift the fields on
        // read.
        dest.writeTypedList(this.paymentTransactions);
        dest.writeDouble(this.initialBalance);
    }

    protected PaymentHistory(Parcel in) {
        this.paymentTransactions = in.createTypedArrayList(PaymentHistoryTransaction.CREATOR);
        this.initialBalance = in.readDouble();
    }

    public static final Parcelable.Creator<PaymentHistory> CREATOR = new Parcelable.Creator<PaymentHistory>() {
        @Override
        public PaymentHistory createFromParcel(Parcel source) {
            return new PaymentHistory(source);
        }

        @Override
        public PaymentHistory[] newArray(int size) {
            return new PaymentHistory[size];
        }
    };
}
