/*
 * Holds one home-screen notification, filled by Gson from JSON keys such as NotificationID and
 * Buttons, and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must write and read the same six values in the same order: id, text, type, buttons,
 * priority, presentation. The type enum travels as its ordinal, with -1 for null. Its getter turns
 * null into UNKNOWN, so callers need no null check. Sorting compares priority alone.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dalnevan.uae.model.enums.HomeNotificationType;
import com.dalnevan.uae.util.CompareUtils;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HomeNotification implements Parcelable, Comparable<HomeNotification> {

    @SerializedName("NotificationID")
    protected long id;

    @SerializedName("Text")
    protected String text;

    @SerializedName("Type")
    protected HomeNotificationType notificationType;

    @SerializedName("Buttons")
    protected ArrayList<HomeNotificationButton> buttons;

    @SerializedName("Priority")
    protected int priority;

    @SerializedName("Presentation")
    protected NotificationPresentation presentation;

    public HomeNotification() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. An ordinal is mapped
     * back through values(), so the enum's constant order must match on both sides.
     */
    protected HomeNotification(Parcel in) {
        id = in.readLong();
        text = in.readString();
        int typeIndex = in.readInt();
        notificationType = typeIndex == -1 ? null : HomeNotificationType.values()[typeIndex];
        // Rebuilds each button with HomeNotificationButton.CREATOR. A list written as null comes
        // back as null, not as an empty list.
        buttons = in.createTypedArrayList(HomeNotificationButton.CREATOR);
        priority = in.readInt();
        presentation = in.readParcelable(NotificationPresentation.class.getClassLoader());
    }

    public static final Creator<HomeNotification> CREATOR = new Creator<HomeNotification>() {
        @Override
        public HomeNotification createFromParcel(Parcel in) {
            return new HomeNotification(in);
        }

        @Override
        public HomeNotification[] newArray(int size) {
            return new HomeNotification[size];
        }
    };

    public ArrayList<HomeNotificationButton> getButtons() {
        return buttons;
    }

    public long getId() {
        return id;
    }

    public HomeNotificationType getNotificationType() {
        // A missing Type key or an unset type reads as UNKNOWN, so code that switches on the
        // result never meets null.
        return notificationType == null ? HomeNotificationType.UNKNOWN : notificationType;
    }

    public NotificationPresentation getPresentation() {
        return presentation;
    }

    public int getPriority() {
        return priority;
    }

    public String getText() {
        return text;
    }

    public void setButtons(ArrayList<HomeNotificationButton> buttons) {
        this.buttons = buttons;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNotificationType(HomeNotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public void setPresentation(NotificationPresentation presentation) {
        this.presentation = presentation;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(text);
        dest.writeInt(notificationType == null ? -1 : notificationType.ordinal());
        dest.writeTypedList(buttons);
        dest.writeInt(priority);
        dest.writeParcelable(presentation, flags);
    }

    @Override
    public int compareTo(@NonNull HomeNotification o) {
        // Ordering depends on priority alone, and CompareUtils compares the two values. Id, text,
        // type and buttons never affect where a notification sorts.
        return CompareUtils.compare(getPriority(), o.getPriority());
    }

}
