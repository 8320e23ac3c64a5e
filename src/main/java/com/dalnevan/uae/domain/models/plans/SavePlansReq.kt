/*
 * Request body for saving plans; Gson reads each private field by reflection and writes it under
 * its SerializedName key.
 */
package com.dalnevan.uae.domain.models.plans

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and features defaults to null when a caller leaves it out.
 */
data class SavePlansReq(
    @SerializedName("number") private val number: String?,
    @SerializedName("plan_ids") private val planIds: String?,
    @SerializedName("product_code") private val productCode: Int?,
    @SerializedName("account_number") private val accountNumber: String?,
    @SerializedName("recharge_amount") private val rechargeAmount: Int?,
    @SerializedName("features") private val features: String? = null
)
