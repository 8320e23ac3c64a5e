/*
 * Carries the body of a pay-service request as a value that Gson turns into JSON. Each constructor
 * argument becomes one JSON key named by its @SerializedName, so Kotlin property names never reach
 * the wire. All fields are private and nullable, so callers set everything at construction, and
 * only reflection-based serialization reads the values back.
 */
package payment2

import com.google.gson.annotations.SerializedName

/**
 * Several properties map to keys unlike their names: cardinalSessionId is sent as
 * enroll_reference_id, planId as plan_ids, and countryIso3Code as country_code. Editing an
 * annotation changes the request body, while renaming a property does not. With Gson's default
 * settings, a null field is left out of the JSON instead of being sent as null.
 */
data class PayServiceReq(
        @SerializedName("number")
        private val number: String?,
        @SerializedName("action_type_id")
        private val actionTypeId: Int?,
        @SerializedName("payment_method_id")
        private val paymentMethodId: Int?,
        @SerializedName("skip_pending_payment_check")
        private val skipPendingPaymentCheck: Boolean?,
        @SerializedName("skip_save_payment_details")
        private val skipSavePaymentDetails: Boolean?,
        @SerializedName("product_code")
        private val productCode: String?,
        @SerializedName("cc_alias")
        private val alias: String?,
        @SerializedName("cc_cvv")
        private val cvv: String?,
        @SerializedName("customer_name")
        private val customerName: String?,
        @SerializedName("is_auto_renewal")
        private val isAutoRenewal: Boolean?,
        @SerializedName("enforce_payment_validation")
        private val enforcePaymentValidation: Boolean?,
        @SerializedName("enroll_reference_id")
        private val cardinalSessionId: String?,
        @SerializedName("device_fingerprint_id")
        private val deviceFingerprintId: String?,
        @SerializedName("subscription_id")
        private val subscriptionId: Int?,
        @SerializedName("amount_to_share")
        private val amountToShare: Float?,
        @SerializedName("amount")
        private val amount: Float?,
        @SerializedName("recepient_msisdn")
        private val recipientNumber: String?,
        @SerializedName("action_activation_date")
        private val actionActivateDate: String?,
        @SerializedName("plan_ids")
        private val planId: String?,
        @SerializedName("digital_wallet_encrypted_payment_data")
        private val encryptedPaymentData: String?,
        @SerializedName("verification_hash")
        private val verificationHash: String?,
        @SerializedName("digital_wallet_enroll_reference_id")
        private val digitalWalletEnrollReferenceId: String?,
        @SerializedName("country_code")
        private val countryIso3Code: String?
)
