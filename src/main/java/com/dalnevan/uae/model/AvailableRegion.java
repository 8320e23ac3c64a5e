/*
 * Pairs a PlanRegion with the country names it covers and gives the pair an order and identity
 * keyed on the region id. Sorting puts regions in ascending id order with the invalid region, id
 * -1, last; equals and hashCode both use only the id, so two objects with different country lists
 * but the same id are equal. Most methods read through region and assume it is set.
 */
package com.dalnevan.uae.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.util.CompareUtils;

import java.util.ArrayList;

public class AvailableRegion implements Parcelable, Comparable<AvailableRegion> {

    /**
     * Id that compareTo treats as invalid and sorts after every real region.
     */
    public static final int INVALID_REGION_ID = -1;

    @SerializedName("Region")
    protected PlanRegion region;

    @SerializedName("Countries")
    protected ArrayList<String> countries;

    public static final Creator<AvailableRegion> CREATOR = new Creator<AvailableRegion>() {
        @Override
        public AvailableRegion createFromParcel(Parcel in) {
            return new AvailableRegion(in);
        }

        @Override
        public AvailableRegion[] newArray(int size) {
            return new AvailableRegion[size];
        }
    };

    /**
     * Builds a placeholder whose region comes from PlanRegion.getInvalidRegion; countries stays
     * null.
     */
    public static AvailableRegion getInvalidRegion(Context context) {
        AvailableRegion invalidRegion = new AvailableRegion();
        invalidRegion.region = PlanRegion.getInvalidRegion(context);
        return invalidRegion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.region, flags);
        dest.writeStringList(this.countries);
    }

    protected AvailableRegion(Parcel in) {
        this.region = in.readParcelable(PlanRegion.class.getClassLoader());
        this.countries = in.createStringArrayList();
    }

    public AvailableRegion() {
    }

    @Override
    public int compareTo(@NonNull AvailableRegion other) {
        // For ids 3, -1 and 1, sorting gives 1, 3, -1: two invalid regions compare equal, and an
        // invalid one is always greater than a valid one.
        if (this.region.getId() == INVALID_REGION_ID) {
            // Invalid regions should always be at the end of the list...
            return other.region.getId() == INVALID_REGION_ID ? 0 : 1;
        } else if (other.region.getId() == INVALID_REGION_ID) {
            return -1;
        } else {
            return CompareUtils.compareInts(this.region.getId(), other.region.getId());
        }
    }

    @Override
    public String toString() {
        return region.getName();
    }

    @Override
    public int hashCode() {
        // Uses the region id as the hash so it agrees with equals.
        return region.getId();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null
                && obj instanceof AvailableRegion
                && ( ( (AvailableRegion) obj ).region.getId() == region.getId() );
    }

    /*
     * GETTERS
     */

    public ArrayList<String> getCountries() {
        return countries;
    }

    public int getId() {
        return this.region.getId();
    }

    public String getName() {
        return this.region.getName();
    }
}
