/*
 * Carries a voucher recharge result, namely the refill amount, the balance left and its currency,
 * mapped by Gson from the RefillAmount, Balance and BalanceCurrency keys and passed between
 * components as a Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoucherRechargeDetails implements Parcelable {

    /**
     * An int, so Gson rejects a fractional RefillAmount value rather than rounding it.
     */
    @SerializedName("RefillAmount")
    private int amount;

    @SerializedName("Balance")
    private float balance;

    @SerializedName("BalanceCurrency")
    private String currency;

    public VoucherRechargeDetails() {
    }

    public int getAmount() {
        return amount;
    }

    public float getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The primitives are written raw with no null marker, and only currency can be null; the
        // order int, float, string must match the Parcel constructor.
        dest.writeInt(this.amount);
        dest.writeFloat(this.balance);
        dest.writeString(this.currency);
    }

    /**
     * Reads back in the written order: int amount, float balance, then the currency string.
     */
    protected VoucherRechargeDetails(Parcel in) {
        this.amount = in.readInt();
        this.balance = in.readFloat();
        this.currency = in.readString();
    }

    /**
     * Lets Android rebuild VoucherRechargeDetails from a Parcel and allocate typed arrays.
     */
    public static final Parcelable.Creator<VoucherRechargeDetails> CREATOR = new Parcelable.Creator<VoucherRechargeDetails>() {
        @Override
        public VoucherRechargeDetails createFromParcel(Parcel source) {
            return new VoucherRechargeDetails(source);
        }

        @Override
        public VoucherRechargeDetails[] newArray(int size) {
            return new VoucherRechargeDetails[size];
        }
    };
}
