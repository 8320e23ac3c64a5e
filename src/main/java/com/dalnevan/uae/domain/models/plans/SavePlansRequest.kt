/*
 * Carries request fields that Gson serialises under the snake_case keys given by SerializedName on
 * each backing field; every property is nullable, and features defaults to null so callers may
 * leave it out.
 */
package com.dalnevan.uae.domain.models.plans

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all six properties.
 */
data class SavePlansRequest(
    @field:SerializedName("number")
    val number: String?,

    @field:SerializedName("plan_ids")
    val planIds: String?,

    @field:SerializedName("product_code")
    val productCode: Int?,

    @field:SerializedName("account_number")
    val accountNumber: String?,

    @field:SerializedName("recharge_amount")
    val rechargeAmount: Int?,

    @field:SerializedName("features")
    val features: String? = null,
) {

    // The string form uses the short model name "SavePlansReq".
    override fun toString(): String =
        "SavePlansReq(number=$number, planIds=$planIds, productCode=$productCode, accountNumber=$accountNumber, rechargeAmount=$rechargeAmount, features=$features)"
}
