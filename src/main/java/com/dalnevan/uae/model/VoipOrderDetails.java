/*
 * Extends OrderDetails with a renewal date from Gson and appends that date to the parent's Parcel
 * data.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class VoipOrderDetails extends OrderDetails {

    @SerializedName("renewal_date")
    protected Date renewalDate;

    public VoipOrderDetails() {
    }

    public Date getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(Date renewalDate) {
        this.renewalDate = renewalDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and the renewal date last; the Parcel constructor reads in
        // this order after super(in) has taken the parent's share.
        super.writeToParcel(dest, flags);
        // Epoch milliseconds, with -1 standing for a null date.
        dest.writeLong(this.renewalDate != null ? this.renewalDate.getTime() : -1);
    }

    protected VoipOrderDetails(Parcel in) {
        super(in);
        long tmpRenewalDate = in.readLong();
        this.renewalDate = tmpRenewalDate == -1 ? null : new Date(tmpRenewalDate);
    }

    /**
     * Builds VoipOrderDetails through its own Parcel constructor so that renewalDate is read back.
     */
    public static final Parcelable.Creator<VoipOrderDetails> CREATOR = new Parcelable.Creator<VoipOrderDetails>() {
        @Override
        public VoipOrderDetails createFromParcel(Parcel source) {
            return new VoipOrderDetails(source);
        }

        @Override
        public VoipOrderDetails[] newArray(int size) {
            return new VoipOrderDetails[size];
        }
    };
}
