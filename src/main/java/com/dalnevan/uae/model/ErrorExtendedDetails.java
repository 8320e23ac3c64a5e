/*
 * Models extra details attached to an error reply, as Gson reads them from PascalCase JSON keys.
 * These are a session id, a nested Response with a code and messages, an eta, a nested
 * ProvinceDetails with working hours, a blocked flag, an attempt count and an unblock time. There
 * are no setters, so values enter only through Gson or the Parcel constructors. Each nested type
 * parcels itself through its own creator, and each writer and reader pair must keep its own order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ErrorExtendedDetails implements Parcelable{


    @SerializedName("SessionID")
    private String sessionID;

    @SerializedName("Response")
    private Response response;

    @SerializedName("ETA")
    private int eta;

    @SerializedName("provinceDetails")
    private ProvinceDetails provinceDetails;

    /**
     * Gson leaves blocked false, and numberOfAttempts 0, when their keys are missing.
     */
    @SerializedName("IsBlocked")
    private boolean blocked;

    @SerializedName("NumberOfAttempts")
    private int numberOfAttempts;

    @SerializedName("UnblockDatetime")
    private Date unblockDatetime;

    public int getEta() {
        return eta;
    }

    public int getNumberOfAttempts() {
        return numberOfAttempts;
    }

    public ProvinceDetails getProvinceDetails() {
        return provinceDetails;
    }

    public Response getResponse() {
        return response;
    }

    public String getSessionID() {
        return sessionID;
    }

    public Date getUnblockDatetime() {
        return unblockDatetime;
    }

    public boolean isBlocked() {
        return blocked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declarations, with the session id written last.
        // The Parcel constructor follows this write order, not the declaration order.
        dest.writeParcelable(this.response, flags);
        dest.writeInt(this.eta);
        dest.writeParcelable(this.provinceDetails, flags);
        dest.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.numberOfAttempts);
        // A date is stored as its epoch milliseconds, so one second after the epoch becomes 1000.
        // Null is stored as -1, which the Parcel constructor turns back into null.
        dest.writeLong(this.unblockDatetime != null ? this.unblockDatetime.getTime() : -1);
        dest.writeString(this.sessionID);
    }

    public ErrorExtendedDetails() {
    }

    protected ErrorExtendedDetails(Parcel in) {
        // Each nested object is read with its own class's loader, and a null written by
        // writeParcelable comes back null.
        this.response = in.readParcelable(Response.class.getClassLoader());
        this.eta = in.readInt();
        this.provinceDetails = in.readParcelable(ProvinceDetails.class.getClassLoader());
        this.blocked = in.readByte() != 0;
        this.numberOfAttempts = in.readInt();
        long tmpUnblockDatetime = in.readLong();
        this.unblockDatetime = tmpUnblockDatetime == -1 ? null : new Date(tmpUnblockDatetime);
        this.sessionID = in.readString();
    }

    public static final Creator<ErrorExtendedDetails> CREATOR = new Creator<ErrorExtendedDetails>() {
        @Override
        public ErrorExtendedDetails createFromParcel(Parcel source) {
            return new ErrorExtendedDetails(source);
        }

        @Override
        public ErrorExtendedDetails[] newArray(int size) {
            return new ErrorExtendedDetails[size];
        }
    };

    /**
     * Nested result object carrying a numeric code, an error message, a success flag and a success
     * message, parcelled in that order with the flag as one byte.
     */
    public static class Response implements Parcelable {

        @SerializedName("code")
        private int code;

        @SerializedName("ErrorMessage")
        private String errorMessage;

        /**
         * Gson fills this from "IsSuccess" through the annotation, and the value is read back
         * through isSuccess().
         */
        @SerializedName("IsSuccess")
        private boolean isSuccess;


        @SerializedName("SuccessMessage")
        private String successMessage;

        public int getCode() {
            return code;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getSuccessMessage() {
            return successMessage;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.errorMessage);
            dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
            dest.writeString(this.successMessage);
        }

        public Response() {
        }

        protected Response(Parcel in) {
            this.code = in.readInt();
            this.errorMessage = in.readString();
            this.isSuccess = in.readByte() != 0;
            this.successMessage = in.readString();
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    /**
     * Nested object holding a province name and its start and end working times, all as raw
     * strings; the code does not parse the times.
     */
    public static class ProvinceDetails implements Parcelable{


        @SerializedName("EndingWorkTime")
        private String endingWorkTime;

        @SerializedName("Province")
        private String Province;

        @SerializedName("StartingWorkTime")
        private String staringWorkTime;

        public String getEndingWorkTime() {
            return endingWorkTime;
        }

        public String getProvince() {
            return Province;
        }

        public String getStaringWorkTime() {
            return staringWorkTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is end time, start time, province, which differs from the
            // declaration order. Since all three are strings, the Parcel constructor must keep
            // exactly this order, or the values swap silently.
            dest.writeString(this.endingWorkTime);
            dest.writeString(this.staringWorkTime);
            dest.writeString(this.Province);
        }

        public ProvinceDetails() {
        }

        protected ProvinceDetails(Parcel in) {
            this.endingWorkTime = in.readString();
            this.staringWorkTime = in.readString();
            this.Province = in.readString();
        }

        public static final Creator<ProvinceDetails> CREATOR = new Creator<ProvinceDetails>() {
            @Override
            public ProvinceDetails createFromParcel(Parcel source) {
                return new ProvinceDetails(source);
            }

            @Override
            public ProvinceDetails[] newArray(int size) {
                return new ProvinceDetails[size];
            }
        };
    }
}
