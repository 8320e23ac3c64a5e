/*
 * Wraps a SIM-list response read through Gson: two counts, a mobile broadband flag and the list of
 * SIM entries, all parcelled for passing between components. Reading the list through its getter
 * also rewrites each entry's single flag, so the lookups that call it see fresh flags. The class
 * is marked deprecated.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.model.enums.AccountLinkType;

import java.util.ArrayList;

@Deprecated
public class SIMDetailsResponse implements Parcelable {

    @com.google.gson.annotations.SerializedName("available_sim_count")
    private int                        maximumSIMCount;
    @com.google.gson.annotations.SerializedName("available_sim_count_for_activation")
    private int                        remainingSIMCount;
    @com.google.gson.annotations.SerializedName("is_mb_enabled")
    private boolean                    mobileBroadbandEnabled;
    @com.google.gson.annotations.SerializedName("sim_details")
    private ArrayList<SIMDetails> simDetailsList;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMaximumSIMCount() {
        return maximumSIMCount;
    }

    /**
     * Scans the whole list and keeps the last entry whose account type is PRIMARY, so when there
     * are several primaries the later one wins. Returns null if there is no primary or the list is
     * null.
     */
    public SIMDetails getParentNumber() {
        SIMDetails parent;
        parent = null;


        if (getSIMDetailsList() != null) {
            for (SIMDetails sim : getSIMDetailsList()) {
                if (sim.getAccountType() != null && sim.getAccountType() == AccountLinkType.PRIMARY) {
                    parent = sim;
                }
            }

        }

        return parent;

    }

    public int getRemainingSIMCount() {
        return remainingSIMCount;
    }

    /**
     * Has a side effect on every call: each entry's single flag is reset to false, and only when
     * the list holds exactly one entry is that entry set to true. Example: a list of one gives
     * single=true; after a second entry is added, the next call sets both to false. Returns the
     * stored list itself.
     */
    public ArrayList<SIMDetails> getSIMDetailsList() {
        if (simDetailsList != null) {
            for (SIMDetails simDetails : simDetailsList) {
                simDetails.setSingle(false);
            }
            if (simDetailsList.size() == 1) {
                simDetailsList.get(0).setSingle(true);
            }
        }
        return simDetailsList;
    }

    /**
     * Keeps, in list order and in a new list, the entries whose getMobileNumber2 is non-null and
     * whose toString is not empty.
     */
    public ArrayList<SIMDetails> getSIMDetailsListWithNumbers() {
        ArrayList<SIMDetails> simDetailsListWithNumbers = new ArrayList<>();

        for (SIMDetails simDetails : getSIMDetailsList()) {
            if (simDetails.getMobileNumber2() != null && !TextUtils.isEmpty(simDetails.getMobileNumber2().toString())) {
                simDetailsListWithNumbers.add(simDetails);
            }
        }

        return simDetailsListWithNumbers;
    }

    public boolean isMobileBroadbandEnabled() {
        return mobileBroadbandEnabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maximumSIMCount);
        dest.writeInt(this.remainingSIMCount);
        dest.writeByte(this.mobileBroadbandEnabled ? (byte) 1 : (byte) 0);
        // Writes the field directly rather than through getSIMDetailsList, so the single flags go
        // out as they currently stand.
        dest.writeTypedList(this.simDetailsList);
    }

    public SIMDetailsResponse() {
    }

    protected SIMDetailsResponse(Parcel in) {
        this.maximumSIMCount = in.readInt();
        this.remainingSIMCount = in.readInt();
        this.mobileBroadbandEnabled = in.readByte() != 0;
        // Reads the list back into a new list, after the counts and the flag, in the same order
        // they were written.
        this.simDetailsList = in.createTypedArrayList(SIMDetails.CREATOR);
    }

    public static final Creator<SIMDetailsResponse> CREATOR = new Creator<SIMDetailsResponse>() {
        @Override
        public SIMDetailsResponse createFromParcel(Parcel source) {
            return new SIMDetailsResponse(source);
        }

        @Override
        public SIMDetailsResponse[] newArray(int size) {
            return new SIMDetailsResponse[size];
        }
    };
}
