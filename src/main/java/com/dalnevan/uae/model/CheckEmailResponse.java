/*
 * Holds the result of an account-status lookup parsed by Gson: an AccountStatus enum from the JSON
 * "code" key and its text from "name". The getter maps a missing status to UNKNOWN, and the
 * Parcelable code stores the enum by ordinal.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.AccountStatus;

public class CheckEmailResponse implements Parcelable
{
    @SerializedName("code")
    protected AccountStatus accountStatus;
    @SerializedName("name")
    protected String accountStatusDescription;

    public CheckEmailResponse() {}

    @Override
    public int describeContents()
    {
        return 0;
    }

    public AccountStatus getAccountStatus()
    {
        // Null covers both a missing code and one matching no AccountStatus constant, and either
        // is reported as UNKNOWN.
        return accountStatus == null ? AccountStatus.UNKNOWN : accountStatus;
    }

    public String getAccountStatusDescription()
    {
        return accountStatusDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // -1 stands for null, and the constructor below indexes values() with any other number, so
        // the enum order must match on both sides.
        dest.writeInt(this.accountStatus == null ? -1 : this.accountStatus.ordinal());
        dest.writeString(this.accountStatusDescription);
    }

    protected CheckEmailResponse(Parcel in)
    {
        int tmpAccountStatus = in.readInt();
        this.accountStatus = tmpAccountStatus == -1 ? null : AccountStatus.values()[tmpAccountStatus];
        this.accountStatusDescription = in.readString();
    }

    public static final Parcelable.Creator<CheckEmailResponse> CREATOR = new Parcelable.Creator<CheckEmailResponse>()
    {
        @Override
        public CheckEmailResponse createFromParcel(Parcel source)
        {
            return new CheckEmailResponse(source);
        }

        @Override
        public CheckEmailResponse[] newArray(int size)
        {
            return new CheckEmailResponse[size];
        }
    };
}
