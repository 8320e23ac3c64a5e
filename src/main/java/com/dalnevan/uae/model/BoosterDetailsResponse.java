/*
 * Wraps the "plans" array of BoosterDetails from a Gson response and passes it between components
 * as a Parcelable, exposing only its first entry.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BoosterDetailsResponse implements Parcelable
{

    @SerializedName("plans")
    protected ArrayList<BoosterDetails> boosters;

    public BoosterDetailsResponse()
    {
    }

    public BoosterDetails getBooster()
    {
        // Only the first plan is returned; a missing or empty list yields null, so callers must
        // check the result.
        return (boosters != null && boosters.size() > 0) ? boosters.get(0) : null;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each booster is written with its own writeToParcel, and createTypedArrayList in the
        // constructor rebuilds them through BoosterDetails.CREATOR.
        dest.writeTypedList(this.boosters);
    }

    protected BoosterDetailsResponse(Parcel in)
    {
        this.boosters = in.createTypedArrayList(BoosterDetails.CREATOR);
    }

    public static final Parcelable.Creator<BoosterDetailsResponse> CREATOR = new Parcelable.Creator<BoosterDetailsResponse>()
    {
        @Override
        public BoosterDetailsResponse createFromParcel(Parcel source)
        {
            return new BoosterDetailsResponse(source);
        }

        @Override
        public BoosterDetailsResponse[] newArray(int size)
        {
            return new BoosterDetailsResponse[size];
        }
    };
}
