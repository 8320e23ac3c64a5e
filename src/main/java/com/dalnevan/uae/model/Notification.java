/*
 * Wraps the topic carried in a push message so it can pass between Android components as a
 * Parcelable. fromRawData turns the incoming key/value map into text, parses that as JSON, takes
 * the nested "data" object and maps it with Gson onto a NotificationTopic. writeToParcel and the
 * Parcel constructor carry only that topic, as a nested Parcelable.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalnevan.uae.util.Logger2;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class Notification implements Parcelable {

    @SerializedName("data")
    private NotificationTopic topic;

    public Notification() {

    }

    /**
     * Returns null instead of throwing when the map's string form is empty, or when parsing fails
     * at any step, for example when there is no "data" key or its value is not an object; the
     * exception is only logged.
     */
    public static Notification fromRawData(Map<String, String> rawData) {
        String messageJSON = rawData.toString();
        Logger2.debug("GcmListenerService", "MessageJSON: " + messageJSON);

        if (!TextUtils.isEmpty(messageJSON)) {
            try {
                Notification response = new Notification();
                JsonObject jsonObject = new JsonParser().parse(messageJSON).getAsJsonObject().get("data").getAsJsonObject();
                NotificationTopic topic = new Gson().fromJson(jsonObject, NotificationTopic.class);
                response.setTopic(topic);
                return response;
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public NotificationTopic getTopic() {
        return topic;
    }

    public void setTopic(NotificationTopic topic) {
        this.topic = topic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the topic is written, and the Parcel constructor reads it back with
        // NotificationTopic's class loader, so a null topic comes back as null.
        dest.writeParcelable(this.topic, flags);
    }

    protected Notification(Parcel in) {
        this.topic = in.readParcelable(NotificationTopic.class.getClassLoader());
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
