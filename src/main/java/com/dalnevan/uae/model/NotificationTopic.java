/*
 * Describes one push notification's content (action, id, title, sign-up flow type, body text and a
 * scene number) as Gson maps it from the "data" object of a message, with setters for building one
 * by hand. The fields travel as a Parcelable, and writeToParcel and the Parcel constructor must
 * keep the same field order, because the parcel holds bare values in sequence with no keys.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnevan.uae.model.enums.SignupFlowType;

import com.google.gson.annotations.SerializedName;

public class NotificationTopic implements Parcelable {

    @SerializedName("action")
    private String action;

    @SerializedName("notificationId")
    private String notificationId;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private SignupFlowType type;

    @SerializedName("content")
    private String content;

    /**
     * A plain int, so a payload without "scene" leaves it at 0 rather than null.
     */
    @SerializedName("scene")
    private int scene;

    public NotificationTopic() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the value Gson read from the "notificationId" key; its setter is setNotificationId.
     */
    public String getId() {
        return notificationId;
    }

    public int getScene() {
        return scene;
    }

    public String getTitle() {
        return title;
    }

    public SignupFlowType getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(SignupFlowType type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        dest.writeString(this.notificationId);
        dest.writeString(this.title);
        // The type is stored as its SignupFlowType ordinal, with -1 marking null, and is read back
        // by indexing values(), so reordering that enum changes what an already-written parcel
        // decodes to.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.content);
        dest.writeInt(this.scene);
    }

    protected NotificationTopic(Parcel in) {
        this.action = in.readString();
        this.notificationId = in.readString();
        this.title = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : SignupFlowType.values()[tmpType];
        this.content = in.readString();
        this.scene = in.readInt();
    }

    public static final Parcelable.Creator<NotificationTopic> CREATOR = new Parcelable.Creator<NotificationTopic>() {
        @Override
        public NotificationTopic createFromParcel(Parcel source) {
            return new NotificationTopic(source);
        }

        @Override
        public NotificationTopic[] newArray(int size) {
            return new NotificationTopic[size];
        }
    };
}
