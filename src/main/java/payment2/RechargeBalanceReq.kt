/*
 * Carries the body of a balance recharge request, built once and turned into JSON by Gson, with
 * each property written under its @SerializedName key.
 */
package payment2

import com.google.gson.annotations.SerializedName

/**
 * Unlike the nullable fields, skipPendingPaymentCheck and byPassSpendingLimit are non-null
 * Booleans, so they appear in every serialized body. Here amount is an Int, not a Float as in
 * PayServiceReq.
 */
data class RechargeBalanceReq(
        @SerializedName("number")
        private val number: String?,
        @SerializedName("amount")
        private val amount: Int?,
        @SerializedName("cc_cvv")
        private val cvv: String?,
        @SerializedName("skip_pending_payment_check")
        private val skipPendingPaymentCheck: Boolean,
        @SerializedName("bypass_spending_limit")
        private val byPassSpendingLimit: Boolean,
        @SerializedName("payment_method_id")
        private val paymentMethodId: Int?,
        @SerializedName("enroll_reference_id")
        private val cardinalSessionId: String?,
        @SerializedName("device_fingerprint_id")
        private val deviceFingerprintId: String?,
        @SerializedName("digital_wallet_encrypted_payment_data")
        private val encryptedPaymentData: String?,
        @SerializedName("verification_hash")
        private val verificationHash: String?,
        @SerializedName("digital_wallet_enroll_reference_id")
        private val digitalWalletEnrollReferenceId: String?
)
