/*
 * Holds two string-valued user properties, a current plan monthly price and a last booster
 * purchase date, and passes them between Android components as a Parcelable. Values are set with
 * the setters after the no-argument constructor, or rebuilt by CREATOR from a parcel that
 * writeToParcel wrote. Both sides handle the fields in the same order, and neither value is parsed
 * or checked.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FirebaseUserCustomProperties implements Parcelable {

    public static final Creator<FirebaseUserCustomProperties> CREATOR = new Creator<FirebaseUserCustomProperties>() {
        @Override
        public FirebaseUserCustomProperties createFromParcel(Parcel in) {
            return new FirebaseUserCustomProperties(in);
        }

        @Override
        public FirebaseUserCustomProperties[] newArray(int size) {
            return new FirebaseUserCustomProperties[size];
        }
    };

    private String currentPlanMonthlyPrice;
    private String lastBoosterPurchaseDate;

    public FirebaseUserCustomProperties() {
    }

    /**
     * Reads in the order writeToParcel writes, price and then date. A string written as null reads
     * back as null.
     */
    protected FirebaseUserCustomProperties(Parcel in) {
        currentPlanMonthlyPrice = in.readString();
        lastBoosterPurchaseDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrentPlanMonthlyPrice() {
        return currentPlanMonthlyPrice;
    }

    public String getLastBoosterPurchaseDate() {
        return lastBoosterPurchaseDate;
    }

    public void setCurrentPlanMonthlyPrice(String currentPlanMonthlyPrice) {
        this.currentPlanMonthlyPrice = currentPlanMonthlyPrice;
    }

    public void setLastBoosterPurchaseDate(String lastBoosterPurchaseDate) {
        this.lastBoosterPurchaseDate = lastBoosterPurchaseDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currentPlanMonthlyPrice);
        dest.writeString(lastBoosterPurchaseDate);
    }
}
