/*
 * Pairs a product with the list of saved-number plan groups read through Gson, and parcels both
 * for passing between components.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.domain.models.product.Product;

import java.util.ArrayList;

public class SavedPlans implements Parcelable {

    @com.google.gson.annotations.SerializedName("product")
    protected Product                     product;
    @com.google.gson.annotations.SerializedName("save_plans")
    protected ArrayList<SavedNumbersPlans> numbersPlans;

    public SavedPlans() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<SavedNumbersPlans> getNumbersPlans() {
        return numbersPlans;
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the product second. The Parcel constructor reads them in that
        // same order, so the two methods must change together.
        dest.writeTypedList(this.numbersPlans);
        dest.writeParcelable(this.product, flags);
    }

    protected SavedPlans(Parcel in) {
        // The list comes back through SavedNumbersPlans.CREATOR, and the product through its own
        // class loader.
        this.numbersPlans = in.createTypedArrayList(SavedNumbersPlans.CREATOR);
        this.product = in.readParcelable(Product.class.getClassLoader());
    }

    public static final Creator<SavedPlans> CREATOR = new Creator<SavedPlans>() {
        @Override
        public SavedPlans createFromParcel(Parcel source) {
            return new SavedPlans(source);
        }

        @Override
        public SavedPlans[] newArray(int size) {
            return new SavedPlans[size];
        }
    };
}
