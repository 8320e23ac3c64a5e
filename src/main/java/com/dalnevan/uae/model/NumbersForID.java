/*
 * Carries a list of number strings that Gson reads from the "numbers" key, and passes it between
 * components as a Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumbersForID implements Parcelable {

    @SerializedName("numbers")
    @Expose
    private List<String> numbers = null;

    public NumbersForID() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Pairs with createStringArrayList in the Parcel constructor, which builds a new ArrayList
        // on the read side whatever List type was set.
        dest.writeStringList(this.numbers);
    }

    protected NumbersForID(Parcel in) {
        this.numbers = in.createStringArrayList();
    }

    public static final Parcelable.Creator<NumbersForID> CREATOR = new Parcelable.Creator<NumbersForID>() {
        @Override
        public NumbersForID createFromParcel(Parcel source) {
            return new NumbersForID(source);
        }

        @Override
        public NumbersForID[] newArray(int size) {
            return new NumbersForID[size];
        }
    };
}
