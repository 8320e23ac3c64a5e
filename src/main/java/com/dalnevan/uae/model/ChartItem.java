/*
 * Holds one key/value pair, a text key and a float value read by Gson from "Key" and "Value", and
 * parceled in that order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChartItem implements Parcelable
{
    @SerializedName("Key")
    protected String key;
    /**
     * Defaults to 0 when the JSON has no Value, which cannot be told apart from a real zero.
     */
    @SerializedName("Value")
    protected float value;

    public ChartItem() {}

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getKey()
    {
        return key;
    }

    public float getValue()
    {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor reads key before value, so this order must match it.
        dest.writeString(this.key);
        dest.writeFloat(this.value);
    }

    protected ChartItem(Parcel in)
    {
        this.key = in.readString();
        this.value = in.readFloat();
    }

    public static final Parcelable.Creator<ChartItem> CREATOR = new Parcelable.Creator<ChartItem>()
    {
        @Override
        public ChartItem createFromParcel(Parcel source)
        {
            return new ChartItem(source);
        }

        @Override
        public ChartItem[] newArray(int size)
        {
            return new ChartItem[size];
        }
    };
}
