package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName as c_2

data class MarketingCardResponse(
    @field:c_2("marketing_card") val marketingCard: MarketingCard,
) {
    /**
     * Some Kotlin names differ from their JSON keys: description maps to body, and
     * show_for_child_accounts to showForChildAccount. Colours arrive as hex-code strings.
     */
    data class MarketingCard(
        @field:c_2("background_color_hex_code") val backgroundColorHexCode: String,
        @field:c_2("font_color_hex_code") val fontColorHexCode: String,
        @field:c_2("featured_image") val featuredImage: String,
        @field:c_2("firebase_id") val firebaseId: String,
        @field:c_2("id") val id: Int,
        @field:c_2("url") val url: String,
        @field:c_2("show_for_child_accounts") val showForChildAccount: Boolean,
        @field:c_2("tracking_name") val trackingName: String,
        @field:c_2("title") val title: String,
        @field:c_2("description") val body: String,
        @field:c_2("cta_copy") val ctaCopy: String,
    )
}
