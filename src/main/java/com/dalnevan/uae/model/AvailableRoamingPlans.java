/*
 * Holds the roaming regions and roaming plans from one JSON response and parcels both as typed
 * lists. getPlans(regionId, roamingType) filters the plans to those that list the given region and
 * have the given PlanType.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dalnevan.uae.model.enums.PlanType;

import java.util.ArrayList;

public class AvailableRoamingPlans implements Parcelable {

	@SerializedName("regions") protected ArrayList<AvailableRegion> regions;
	@SerializedName("romaing_plans") protected ArrayList<PlanDetails> plans;

	public static final Creator<AvailableRoamingPlans> CREATOR = new Creator<AvailableRoamingPlans>() {
		@Override
		public AvailableRoamingPlans createFromParcel(Parcel in) {
			return new AvailableRoamingPlans(in);
		}

		@Override
		public AvailableRoamingPlans[] newArray(int size) {
			return new AvailableRoamingPlans[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.regions);
        dest.writeTypedList(this.plans);
    }

	protected AvailableRoamingPlans(Parcel in) {
		this.regions = in.createTypedArrayList(AvailableRegion.CREATOR);
		this.plans = in.createTypedArrayList(PlanDetails.CREATOR);
	}

	public AvailableRoamingPlans() {
    }

    public ArrayList<PlanDetails> getPlans() {
        return plans;
    }

    public ArrayList<AvailableRegion> getRegions() {
        return regions;
    }

    public ArrayList<PlanDetails> getPlans(int regionId, PlanType roamingType) {

        // Always returns a new list; it is empty when plans is null or nothing matches.
        ArrayList<PlanDetails> roamingPlans = new ArrayList<>();

        if (plans != null) {
            for (PlanDetails roamingPlan: plans) {
                if (roamingPlan.getRegions()
                        != null) {
                    // A plan is added once for every matching region entry, so a plan listing
                    // region 4 twice appears twice in the result for regionId 4.
                    for (PlanRegion region : roamingPlan.getRegions()) {
                        // Null region entries are skipped; the type test sits inside the region
                        // loop, so a plan of another type is never added.
                        if (region != null
                                && region.getId() == regionId
                                && roamingPlan.getType() == roamingType) {
                            roamingPlans.add(roamingPlan);
                        }
                    }
                }
            }
        }

        return roamingPlans;
    }
}
