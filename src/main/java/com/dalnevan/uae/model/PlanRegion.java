/*
 * Represents a region a plan applies to, with a numeric id and a display name read by Gson.
 * Identity is the id alone: equals, hashCode and compareTo ignore the name, so two regions sharing
 * an id merge in sets such as PlanDetails.getRegionsSet. The reserved id -1 marks an invalid
 * region, which getInvalidRegion builds and compareTo always sorts last.
 */
package com.dalnevan.uae.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.R;
import com.dalnevan.uae.util.CompareUtils;

public class PlanRegion implements Parcelable, Comparable<PlanRegion> {

    public static final int INVALID_REGION_ID = -1;

    @SerializedName("RegionID")
    protected int id;

    @SerializedName("RegionName")
    protected String name;

    public PlanRegion(){}

    public PlanRegion(int id, String name){
        this.id = id;
        this.name = name;
    }

    public int getId(){ return this.id; }

    public String getName(){
        return this.name;
    }

    /**
     * The name comes from a string resource only when a context is given; without one it stays
     * null, and toString then returns null too.
     */
    public static PlanRegion getInvalidRegion(Context context) {
        PlanRegion invalidRegion = new PlanRegion();
        invalidRegion.id = INVALID_REGION_ID;
        if (context != null) {
            invalidRegion.name = context.getString(R.string.label_invalid_region_name);
        }
        return invalidRegion;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof PlanRegion && ((PlanRegion) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString(){
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected PlanRegion(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<PlanRegion> CREATOR = new Parcelable.Creator<PlanRegion>() {
        @Override
        public PlanRegion createFromParcel(Parcel source) {
            return new PlanRegion(source);
        }

        @Override
        public PlanRegion[] newArray(int size) {
            return new PlanRegion[size];
        }
    };

    @Override
    public int compareTo(@NonNull PlanRegion o) {
        // Equal ids tie first, so two invalid regions compare as 0. Otherwise the invalid id sorts
        // after any real id, so -1 against 5 returns 1, and two real ids are ordered by
        // CompareUtils.compareInts.
        return id == o.id ? 0 : id == INVALID_REGION_ID ? 1 : o.id == INVALID_REGION_ID ? -1 : CompareUtils.compareInts(id, o.id);
    }
}
