/*
 * Gson maps each field by its SerializedName. Payment data, customer name, enrollment and device
 * ids are nullable strings, digitalWalletType defaults to 2, and accountNumber and actionTypeId
 * default to null.
 */
package payment2

import com.google.gson.annotations.SerializedName

data class DigitalWalletPayReq(
    @SerializedName("encrypted_payment_data")
    val encryptedPaymentData: String?,

    @SerializedName("digital_wallet_type")
    val digitalWalletType: Int = 2,
    @SerializedName("customer_name")
    val customerName: String?,
    @SerializedName("account_numbers")
    val accountNumber: String? = null,
    @SerializedName("action_type_id")
    val actionTypeId: Int? = null,
    @SerializedName("enroll_reference_id")
    val enrollReferenceId: String?,
    @SerializedName("device_fingerprint_id")
    val deviceFingerprintId: String?,
)
