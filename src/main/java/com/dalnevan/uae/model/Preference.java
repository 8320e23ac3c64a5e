/*
 * Holds one user preference as Gson decodes it from the PreferenceID, Value and LabelInformation
 * keys. The is...Preference predicates compare the numeric id against the fixed constants below.
 * The parcel form carries the id and the value.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Preference implements Parcelable {
    private static final int PREFERENCE_ID_PAYMENT_PRIORITY = 2;
    public static final int PREFERENCE_ID_IN_OUT_NOTIFICATION = 3;
    public static final int PREFERENCE_ID_ANGHAMI_PROMOTION = 4;
    public static final int PREFERENCE_ID_DOUBLE_DATA_REMOVAL_CONSENT = 5;
    public static final int PREFERENCE_ID_RESEARCH_LAB_OPT_IN = 7;
    public static final int PREFERENCE_MB_AGREEMENT = 8;
    public static final int PREFERENCE_DNCR = 10;

    /**
     * Numeric key that every is...Preference check compares against the constants above. For
     * example, an id of 3 makes isNotificationPreference true and every other check false.
     */
    @SerializedName("PreferenceID")
    protected int id;
    @SerializedName("Value")
    protected String value;
    @SerializedName("LabelInformation")
    protected String labelContent;

    public Preference() {
    }

    /**
     * Reads id, then value, the same order writeToParcel writes them. Changing one side without
     * the other shifts the fields.
     */
    protected Preference(Parcel in) {
        id = in.readInt();
        value = in.readString();
    }

    public static final Creator<Preference> CREATOR = new Creator<Preference>() {
        @Override
        public Preference createFromParcel(Parcel in) {
            return new Preference(in);
        }

        @Override
        public Preference[] newArray(int size) {
            return new Preference[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public void setLabelContent(String labelContent) {
        this.labelContent = labelContent;
    }

    public boolean isPaymentPriorityPreference() {
        return id == PREFERENCE_ID_PAYMENT_PRIORITY;
    }

    public boolean isNotificationPreference() {
        return id == PREFERENCE_ID_IN_OUT_NOTIFICATION;
    }

    public boolean isAnghamiPromotionPreference() {
        return id == PREFERENCE_ID_ANGHAMI_PROMOTION;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The match ignores case, so "true" or "TRUE" give true, and any other text gives false. value
     * must be non-null, or the call throws.
     */
    public Boolean getBooleanValue() {
        return value.equalsIgnoreCase("True");
    }

    public String getStringValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(value);
    }

    public boolean isResearchLabOptInPreference() {
        return id == PREFERENCE_ID_RESEARCH_LAB_OPT_IN;
    }

    public boolean isDNCRPreference() {
        return id == PREFERENCE_DNCR;
    }
}
