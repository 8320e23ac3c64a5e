package payment2

import com.google.gson.annotations.SerializedName as SerializedName2

/**
 * digitalWalletType defaults to 2, and accountNumber and actionTypeId default to null. The other
 * nullable fields must still be passed explicitly.
 */
data class DigitalWalletPayReq(
    @SerializedName2("encrypted_payment_data")
    val encryptedPaymentData: String?,

    @SerializedName2("digital_wallet_type")
    val digitalWalletType: Int = 2,
    @SerializedName2("customer_name")
    val customerName: String?,
    @SerializedName2("account_numbers")
    val accountNumber: String? = null,
    @SerializedName2("action_type_id")
    val actionTypeId: Int? = null,
    @SerializedName2("enroll_reference_id")
    val enrollReferenceId: String?,
    @SerializedName2("device_fingerprint_id")
    val deviceFingerprintId: String?,
)
