/*
 * Describes a promotion for display and is filled in one of two ways. Gson sets the title, image
 * URL, description, terms URL and reward details from a response. The five-argument constructor
 * instead builds one from a title, a terms URL, string and drawable resource IDs and optional
 * reward details. An instance therefore carries either the text and URL fields or the resource
 * IDs, and the other set stays empty. All seven fields travel through the parcel in one fixed
 * order.
 */
package com.dalnevan.uae.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public class PromotionResponse implements Parcelable {

    @SerializedName("promotion")
    protected RewardDetails rewardDetails;
    @SerializedName("image")
    protected String promotionImageUrl;
    @SerializedName("description")
    protected String promotionDescription;
    @SerializedName("terms_page")
    protected String promoTermsUrl;
    @SerializedName("title")
    protected String promotionTitle;
    /**
     * Android resource IDs, set by the five-argument constructor. They stay 0 after the no-arg
     * constructor.
     */
    private int promotionDescriptionResId;
    private int promotionImageResId;

    public PromotionResponse() {
    }

    /**
     * Leaves promotionImageUrl and promotionDescription null, so getPromotionDescription returns
     * an empty string for these instances.
     */
    public PromotionResponse(@NonNull final String promotionTitle, @NonNull final String promoTermsUrl, @StringRes int promotionDescriptionResId, @DrawableRes int promotionImageResId, @Nullable final RewardDetails details) {
        this.promotionTitle = promotionTitle;
        this.promotionDescriptionResId = promotionDescriptionResId;
        this.promoTermsUrl = promoTermsUrl;
        this.promotionImageResId = promotionImageResId;
        this.rewardDetails = details;
    }

    public RewardDetails getRewardDetails() {
        return rewardDetails;
    }

    public String getPromotionImageUrl() {
        return promotionImageUrl;
    }

    public String getPromotionDescription() {
        // Turns line breaks into HTML breaks, e.g. "a\nb" becomes "a<br/>b". Returns an empty
        // string instead of null.
        if (promotionDescription != null) {
            return promotionDescription.replace("\n", "<br/>");
        }
        return "";
    }

    public String getPromoTermsUrl() {
        return promoTermsUrl;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    /**
     * Matches writeToParcel field for field; the resource IDs are carried as plain ints.
     */
    protected PromotionResponse(Parcel in) {
        rewardDetails = in.readParcelable(RewardDetails.class.getClassLoader());
        promotionImageUrl = in.readString();
        promotionDescription = in.readString();
        promoTermsUrl = in.readString();
        promotionTitle = in.readString();
        promotionDescriptionResId = in.readInt();
        promotionImageResId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rewardDetails, flags);
        dest.writeString(promotionImageUrl);
        dest.writeString(promotionDescription);
        dest.writeString(promoTermsUrl);
        dest.writeString(promotionTitle);
        dest.writeInt(promotionDescriptionResId);
        dest.writeInt(promotionImageResId);
    }

    public static final Parcelable.Creator<PromotionResponse> CREATOR = new Parcelable.Creator<PromotionResponse>() {
        @Override
        public PromotionResponse createFromParcel(Parcel in) {
            return new PromotionResponse(in);
        }

        @Override
        public PromotionResponse[] newArray(int size) {
            return new PromotionResponse[size];
        }
    };

    public int getPromotionDescriptionResId() {
        return promotionDescriptionResId;
    }

    public int getPromotionImageResId() {
        return promotionImageResId;
    }

    public void setPromotionImageResId(int promotionImageResId) {
        this.promotionImageResId = promotionImageResId;
    }
}
