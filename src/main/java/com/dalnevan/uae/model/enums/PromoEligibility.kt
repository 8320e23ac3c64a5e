/*
 * Promo check results that Gson reads from descriptive strings. The numeric id plays no part in
 * parsing.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class PromoEligibility(val id: Int) {
    @SerializedName("IsEligible")
    ELIGIBLE(1),
    @SerializedName("PromoIsNotExistOrExpired")
    NOT_FOUND_OR_EXPIRED(2),
    @SerializedName("NotEligible")
    NOT_ELIGIBLE(3),
    @SerializedName("RequiresEID")
    REQUIRE_EID(4)
}
