/*
 * Lists eligibility outcomes that Gson reads from word names such as "RequiresEID"; the Int id, 1
 * to 4, is separate from the JSON name.
 */
package com.dalnevan.uae.model.enums

import com.google.gson.annotations.SerializedName

enum class EligibilityResult(val id: Int) {
    @SerializedName("IsEligible")
    ELIGIBLE(1),
    @SerializedName("PromoIsNotExistOrExpired")
    NOT_FOUND_OR_EXPIRED(2),
    @SerializedName("NotEligible")
    NOT_ELIGIBLE(3),
    @SerializedName("RequiresEID")
    REQUIRE_EID(4)
}
