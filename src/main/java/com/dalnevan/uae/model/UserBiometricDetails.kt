package com.dalnevan.uae.model

import com.google.gson.annotations.SerializedName

/** Whether the customer's biometric record is available for verification. */
data class UserBiometricDetails(@SerializedName("available") val available: Boolean = false)
