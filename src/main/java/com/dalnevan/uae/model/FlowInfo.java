/*
 * Carries a customer-assisted flag and a map of flow status flags, with JSON key names set by
 * Gson's SerializedName, and passes them between components as a Parcelable. It has no setters, so
 * values come only from deserialization or a parcel.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class FlowInfo implements Parcelable {

    public static final Creator<FlowInfo> CREATOR = new Creator<FlowInfo>() {
        @Override
        public FlowInfo createFromParcel(Parcel in) {
            return new FlowInfo(in);
        }

        @Override
        public FlowInfo[] newArray(int size) {
            return new FlowInfo[size];
        }
    };
    @SerializedName("is_customer_assisted")
    protected boolean isAssisted;
    @SerializedName("flow_status_flags")
    protected HashMap<String, Object> flowStatusFlags;

    public FlowInfo() {
    }

    protected FlowInfo(Parcel in) {
        isAssisted = in.readByte() != 0;
        // The map goes through writeSerializable, so each flag value has to be serializable. The
        // cast back to HashMap is unchecked.
        flowStatusFlags = (HashMap) in.readSerializable();
    }

    public HashMap<String, Object> getFlowStatusFlags() {
        // When no flags were set, each call returns a new empty map, so entries added to it are
        // not kept.
        return flowStatusFlags == null ? new HashMap<String, Object>() : flowStatusFlags;
    }

    public boolean isAssisted() {
        return isAssisted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isAssisted ? 1 : 0));
        dest.writeSerializable(flowStatusFlags);
    }
}
