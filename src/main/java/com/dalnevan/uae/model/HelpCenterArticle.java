/*
 * Models one help center article as a HelpCenterItem with a topic id, body text, a content URL, a
 * feedback flag and a phone string. Field names are read from JSON through Gson, and the object is
 * passed between components as a Parcelable. The three-argument constructor sets only id, name and
 * content URL, so topicId stays 0, feedback stays false, and content and phone stay null.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcel layout is the parent's fields first, then topicId, contentUrl, feedback, phone and content.
 */
public class HelpCenterArticle extends HelpCenterItem {

    public static final Parcelable.Creator<HelpCenterArticle> CREATOR = new Parcelable.Creator<HelpCenterArticle>() {
        @Override
        public HelpCenterArticle createFromParcel(Parcel in) {
            return new HelpCenterArticle(in);
        }

        @Override
        public HelpCenterArticle[] newArray(int size) {
            return new HelpCenterArticle[size];
        }
    };
    @SerializedName("topic_id")
    protected int topicId;
    @SerializedName("content")
    protected String content;
    @SerializedName("content_url")
    protected String contentUrl;
    @SerializedName("feedback")
    protected boolean feedback;
    @SerializedName("phone")
    protected String phone;

    public HelpCenterArticle(int id, String name, String contentUrl) {
        super(id, name);
        this.contentUrl = contentUrl;
    }

    public HelpCenterArticle() {
    }

    /**
     * The parent constructor runs first so that the parent's fields are consumed before this class
     * reads its own. Reading in any order other than writeToParcel's would shift every later field
     * onto the wrong value.
     */
    protected HelpCenterArticle(Parcel in) {
        super(in);
        topicId = in.readInt();
        contentUrl = in.readString();
        feedback = in.readByte() != 0;
        phone = in.readString();
        content = in.readString();
    }

    public int getTopicId() {
        return topicId;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public boolean isFeedback() {
        return feedback;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's fields before this class's own, to match the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(topicId);
        dest.writeString(contentUrl);
        dest.writeByte((byte) (feedback ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(content);
    }
}
