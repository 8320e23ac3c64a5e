/*
 * Models one button of a home notification: a label, a dialog action and a target screen, which
 * Gson fills from the Text, Action and Screen keys. Both enums are parcelled as ordinals, with -1
 * for null, and their getters replace null with UNKNOWN. Buttons sort by the numeric value of
 * their action.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalnevan.uae.model.enums.DialogAction;
import com.dalnevan.uae.model.enums.UpdateRequestType;
import com.dalnevan.uae.util.CompareUtils;

import com.google.gson.annotations.SerializedName;

public class HomeNotificationButton implements Parcelable, Comparable<HomeNotificationButton>  {

    @SerializedName("Text")
    protected String text;

    @SerializedName("Action")
    protected DialogAction action;

    @SerializedName("Screen")
    protected UpdateRequestType target;

    public HomeNotificationButton() {
    }

    public DialogAction getAction() {
        return action == null ? DialogAction.UNKNOWN : action;
    }

    public UpdateRequestType getTarget() {
        return target == null ? UpdateRequestType.UNKNOWN : target;
    }

    public String getText() {
        return text;
    }

    public void setAction(DialogAction action) {
        this.action = action;
    }

    public void setTarget(UpdateRequestType target) {
        this.target = target;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(action == null ? -1 : action.ordinal());
        dest.writeInt(target == null ? -1 : target.ordinal());
    }

    protected HomeNotificationButton(Parcel in) {
        text = in.readString();
        // -1 marks a null enum. Any other number is used as an index into values(), so it must be
        // an ordinal that writeToParcel wrote.
        int actionIndex = in.readInt();
        action = actionIndex == -1 ? null : DialogAction.values()[actionIndex];
        int targetIndex = in.readInt();
        target = targetIndex == -1 ? null : UpdateRequestType.values()[targetIndex];
    }

    public static final Creator<HomeNotificationButton> CREATOR = new Creator<HomeNotificationButton>() {
        @Override
        public HomeNotificationButton createFromParcel(Parcel in) {
            return new HomeNotificationButton(in);
        }

        @Override
        public HomeNotificationButton[] newArray(int size) {
            return new HomeNotificationButton[size];
        }
    };

    @Override
    public int compareTo(@NonNull HomeNotificationButton o) {
        // Compares the actions' getValue() numbers, not their ordinals. Through getAction(), a
        // null action counts as UNKNOWN's value.
        return CompareUtils.compare(getAction().getValue(), o.getAction().getValue());
    }
}
