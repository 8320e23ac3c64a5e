package com.dalnevan.uae.domain.models.plans

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, and only features has a default, so callers may leave it out while the
 * other five must be passed, even as null.
 */
data class SavePlansRequest(
    @field:c_2("number")
    val number: String?,

    @field:c_2("plan_ids")
    val planIds: String?,

    @field:c_2("product_code")
    val productCode: Int?,

    @field:c_2("account_number")
    val accountNumber: String?,

    @field:c_2("recharge_amount")
    val rechargeAmount: Int?,

    @field:c_2("features")
    val features: String? = null,
) {

    // The string form uses the short model name "SavePlansReq".
    override fun toString(): String =
        "SavePlansReq(number=$number, planIds=$planIds, productCode=$productCode, accountNumber=$accountNumber, rechargeAmount=$rechargeAmount, features=$features)"
}
