/*
 * Gson-mapped check result; the JSON field is_valid fills isValid.
 */
package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

data class CheckVPNResponse(
    @SerializedName("is_valid")
    val isValid: Boolean,
)
