/*
 * Holds one account's number, email and mobile number plus two lists of further accounts, filled
 * by Gson from JSON and passed between Android components as a Parcelable. Both lists hold this
 * same type, so a tree of accounts is written and rebuilt recursively through CREATOR. The parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountDetails implements Parcelable {
    /**
     * value is the preferred key; alternate also accepts the capitalised key, so either JSON shape
     * fills this field.
     */
    @com.google.gson.annotations.SerializedName(alternate = "AccountNumber", value = "account_number")
    private String accountNumber;
    @com.google.gson.annotations.SerializedName(alternate = "Email", value = "email")
    private String email;
    @com.google.gson.annotations.SerializedName(alternate = "MSISDN", value = "msisdn")
    private MobileNumber mobileNumber;
    @com.google.gson.annotations.SerializedName("related_accounts")
    private ArrayList<AccountDetails> relatedAccounts;
    @com.google.gson.annotations.SerializedName("SubAccounts")
    private ArrayList<AccountDetails> subAccounts;

    public AccountDetails() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getEmail() {
        return email;
    }

    public MobileNumber getMobileNumber() {
        return mobileNumber;
    }

    public ArrayList<AccountDetails> getSubAccounts() {
        return subAccounts;
    }

    public ArrayList<AccountDetails> getRelatedAccounts() {
        return relatedAccounts;
    }

    /**
     * False both for a null list and for an empty one, so a response without related accounts
     * counts as having none.
     */
    public boolean hasUnmergedAccounts() {
        return relatedAccounts != null && relatedAccounts.size() > 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountNumber);
        dest.writeString(this.email);
        dest.writeParcelable(this.mobileNumber, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // null and empty lists stay distinct across the round trip.
        dest.writeTypedList(this.relatedAccounts);
        dest.writeTypedList(this.subAccounts);
    }

    protected AccountDetails(Parcel in) {
        this.accountNumber = in.readString();
        this.email = in.readString();
        // The class loader of MobileNumber is passed so the nested parcelable can be resolved when
        // it is read.
        this.mobileNumber = in.readParcelable(MobileNumber.class.getClassLoader());
        this.relatedAccounts = in.createTypedArrayList(AccountDetails.CREATOR);
        this.subAccounts = in.createTypedArrayList(AccountDetails.CREATOR);
    }

    public static final Parcelable.Creator<AccountDetails> CREATOR = new Parcelable.Creator<AccountDetails>() {
        @Override
        public AccountDetails createFromParcel(Parcel source) {
            return new AccountDetails(source);
        }

        @Override
        public AccountDetails[] newArray(int size) {
            return new AccountDetails[size];
        }
    };
}
