/*
 * Pairs a phone number string with an ownership status, filled by Gson from the msisdn and status
 * keys and passed between components as a Parcelable. Both fields carry Expose, so they stay in
 * the mapping even when Gson is set to skip fields without that annotation.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.OwnershipStatus;

public class TerminatedAccountNumber implements Parcelable {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private OwnershipStatus status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("msisdn")
    private String msisdn;
    public static final Creator<TerminatedAccountNumber> CREATOR = new Creator<TerminatedAccountNumber>() {
        @Override
        public TerminatedAccountNumber createFromParcel(Parcel in) {
            return new TerminatedAccountNumber(in);
        }

        @Override
        public TerminatedAccountNumber[] newArray(int size) {
            return new TerminatedAccountNumber[size];
        }
    };

    public TerminatedAccountNumber() {
    }

    /**
     * Reads msisdn, then the status ordinal. A value of -1 stands for a null status; any other
     * value indexes OwnershipStatus.values(), so the enum's constant order is part of the parcel
     * format.
     */
    protected TerminatedAccountNumber(Parcel in) {
        msisdn = in.readString();
        int tmpStatus = in.readInt();
        status = tmpStatus == -1 ? null : OwnershipStatus.values()[tmpStatus];
    }

    public String getMsisdn() {
        return msisdn;
    }

    public OwnershipStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setStatus(OwnershipStatus status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msisdn);
        // Writes the ordinal rather than the name: the third constant goes out as 2, and null as
        // -1.
        dest.writeInt(status == null ? -1 : status.ordinal());
    }
}
