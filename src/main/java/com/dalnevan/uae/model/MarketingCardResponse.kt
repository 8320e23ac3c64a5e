/*
 * Gson maps a JSON object whose marketing_card key holds one card; SerializedName on each backing
 * field fixes the JSON key, so body reads description.
 */
package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

data class MarketingCardResponse(
    @field:SerializedName("marketing_card") val marketingCard: MarketingCard,
) {
    /**
     * Gson fills these fields without Kotlin's null checks, so an absent key leaves a non-null
     * property holding null.
     */
    data class MarketingCard(
        @field:SerializedName("background_color_hex_code") val backgroundColorHexCode: String,
        @field:SerializedName("font_color_hex_code") val fontColorHexCode: String,
        @field:SerializedName("featured_image") val featuredImage: String,
        @field:SerializedName("firebase_id") val firebaseId: String,
        @field:SerializedName("id") val id: Int,
        @field:SerializedName("url") val url: String,
        @field:SerializedName("show_for_child_accounts") val showForChildAccount: Boolean,
        @field:SerializedName("tracking_name") val trackingName: String,
        @field:SerializedName("title") val title: String,
        @field:SerializedName("description") val body: String,
        @field:SerializedName("cta_copy") val ctaCopy: String,
    )
}
