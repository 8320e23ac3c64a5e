/*
 * Wraps a single email string, read by Gson from the email key and carried through a Parcel as one
 * string.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TerminatedSocialEmailResponse implements Parcelable {
    @com.google.gson.annotations.SerializedName("email")
    private String email;

    /**
     * The only declared constructor; it reads back the single string that writeToParcel writes.
     */
    protected TerminatedSocialEmailResponse(Parcel in) {
        email = in.readString();
    }

    public static final Creator<TerminatedSocialEmailResponse> CREATOR = new Creator<TerminatedSocialEmailResponse>() {
        @Override
        public TerminatedSocialEmailResponse createFromParcel(Parcel in) {
            return new TerminatedSocialEmailResponse(in);
        }

        @Override
        public TerminatedSocialEmailResponse[] newArray(int size) {
            return new TerminatedSocialEmailResponse[size];
        }
    };

    public String getEmail() {
        return email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null email is written as a null string and read back as null.
        dest.writeString(email);
    }
}
