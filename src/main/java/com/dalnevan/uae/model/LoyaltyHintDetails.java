/*
 * Holds one hint string so it can be passed between Android components as a Parcelable. The public
 * constructor loads the text from the app's string resources through the application singleton,
 * and the Parcel constructor restores it from a Parcel.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;

public class LoyaltyHintDetails implements Parcelable {

    public LoyaltyHintDetails() {
        // The text is resolved from resources at construction, so it follows the locale in effect
        // then; a parcelled copy keeps that exact text.
        this.hint = VirginApp.getInstance().getString(R.string.message_Loyalty_hint);
    }

    protected String hint;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHint() {
        return hint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back this single string, so writing and reading stay
        // matched.
        dest.writeString(this.hint);
    }

    protected LoyaltyHintDetails(Parcel in) {
        this.hint = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<LoyaltyHintDetails> CREATOR = new Creator<LoyaltyHintDetails>() {
        @Override
        public LoyaltyHintDetails createFromParcel(Parcel source) {
            return new LoyaltyHintDetails(source);
        }

        @Override
        public LoyaltyHintDetails[] newArray(int size) {
            return new LoyaltyHintDetails[size];
        }
    };
}
