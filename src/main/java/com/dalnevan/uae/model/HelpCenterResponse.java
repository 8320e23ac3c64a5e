/*
 * Wraps one help center listing: its articles, its subtopics and its parent topic, with JSON keys
 * mapped by Gson. writeToParcel writes the two lists as typed lists and the parent as a
 * Parcelable. The parcel constructor reads them back in that same order, each through the matching
 * CREATOR.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HelpCenterResponse implements Parcelable {

    public static final Creator<HelpCenterResponse> CREATOR = new Creator<HelpCenterResponse>() {
        @Override
        public HelpCenterResponse createFromParcel(Parcel in) {
            return new HelpCenterResponse(in);
        }

        @Override
        public HelpCenterResponse[] newArray(int size) {
            return new HelpCenterResponse[size];
        }
    };
    @SerializedName("articles")
    protected ArrayList<HelpCenterArticle> articles;
    @SerializedName("topics")
    protected ArrayList<HelpCenterTopic> topics;
    @SerializedName("parent")
    protected HelpCenterTopic parentTopic;

    public HelpCenterResponse() {
    }

    protected HelpCenterResponse(Parcel in) {
        // A list written as null reads back as null rather than as an empty list, so callers of
        // the getters must handle null.
        articles = in.createTypedArrayList(HelpCenterArticle.CREATOR);
        topics = in.createTypedArrayList(HelpCenterTopic.CREATOR);
        // The parent is read with HelpCenterTopic's class loader so that the class name stored by
        // writeParcelable can be resolved to the right CREATOR.
        parentTopic = in.readParcelable(HelpCenterTopic.class.getClassLoader());
    }

    public ArrayList<HelpCenterArticle> getArticles() {
        return articles;
    }

    public ArrayList<HelpCenterTopic> getTopics() {
        return topics;
    }

    public HelpCenterTopic getParentTopic() {
        return parentTopic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(articles);
        dest.writeTypedList(topics);
        dest.writeParcelable(parentTopic, flags);
    }
}
