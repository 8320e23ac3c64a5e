/*
 * Holds a video verification outcome from Gson, a status plus verification and expiry dates, and
 * carries it across Android Parcels. writeToParcel and the Parcel constructor handle the same
 * three fields in the same order, using -1 as the null marker for each, so a change to one side
 * must be made on the other.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.VerificationStatus;

import java.util.Date;

public class VideoVerificationResult implements Parcelable {

    @SerializedName("status_id")
    private VerificationStatus status;

    @SerializedName("verification_date")
    private Date verificationDate;

    @SerializedName("verification_date_expiry")
    private Date verificationExpiryDate;

    public VideoVerificationResult(VerificationStatus status) {
        this.status = status;
    }

    public VideoVerificationResult() {

    }

    /**
     * Never returns null: a missing or unmapped status reads as VerificationStatus.UNKNOWN.
     */
    public VerificationStatus getStatus() {
        if (status == null) {
            return VerificationStatus.UNKNOWN;
        } else {
            return status;
        }
    }

    public Date getVerificationDate() {
        return verificationDate;
    }

    public Date getVerificationExpiryDate() {
        return verificationExpiryDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The status travels as its ordinal, so writer and reader must share the same
        // VerificationStatus constant order.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        // Dates travel as epoch milliseconds.
        dest.writeLong(this.verificationDate != null ? this.verificationDate.getTime() : -1);
        dest.writeLong(this.verificationExpiryDate != null ? this.verificationExpiryDate.getTime() : -1);
    }

    /**
     * Reads in exactly the order written: an int status, then the verification and expiry longs.
     */
    protected VideoVerificationResult(Parcel in) {
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : VerificationStatus.values()[tmpStatus];
        long tmpVerificationDate = in.readLong();
        this.verificationDate = tmpVerificationDate == -1 ? null : new Date(tmpVerificationDate);
        long tmpVerificationExpiryDate = in.readLong();
        this.verificationExpiryDate = tmpVerificationExpiryDate == -1 ? null : new Date(tmpVerificationExpiryDate);
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays of them.
     */
    public static final Parcelable.Creator<VideoVerificationResult> CREATOR = new Parcelable.Creator<VideoVerificationResult>() {
        @Override
        public VideoVerificationResult createFromParcel(Parcel source) {
            return new VideoVerificationResult(source);
        }

        @Override
        public VideoVerificationResult[] newArray(int size) {
            return new VideoVerificationResult[size];
        }
    };
}
