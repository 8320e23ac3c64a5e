package app.payment

import com.google.gson.annotations.SerializedName
import androidx.annotation.StringRes
import com.dalnevan.uae.R

/**
 * A payment method's kind; [code] is the backend's PaymentMethodID (also read as [value]) and
 * [titleResId] its name as shown and logged.
 */
enum class PaymentMethodType(val code: Int, @StringRes val titleResId: Int) {
    @SerializedName("0") PREFERRED(0, R.string.label_payment_history_unknown),
    @SerializedName("1") CARD(1, R.string.label_payment_method_cc),
    @SerializedName("2") PAYMENT_ON_DELIVERY(2, R.string.label_payment_history_unknown),
    @SerializedName("3") CARD_PAYPAL(3, R.string.label_payment_history_paypal),
    @SerializedName("4") POS(4, R.string.label_payment_history_unknown),
    @SerializedName("5") WALLET(5, R.string.label_payment_method_wallet),
    @SerializedName("6") APPLE_PAY(6, R.string.label_payment_method_apple_pay),
    @SerializedName("7") GOOGLE_PAY(7, R.string.label_payment_method_google_pay),
    @SerializedName("8") ZAAM(8, R.string.label_payment_history_unknown),
    @SerializedName("9") VOUCHER(9, R.string.label_payment_history_voucher),
    @SerializedName("-1") UNKNOWN(-1, R.string.label_payment_history_unknown);

    val value: Int get() = code

    /** Its icon; 0 where it has none. */
    val iconRes: Int get() = when (this) {
        CARD -> R.drawable.ic_payment_cc; WALLET -> R.drawable.ic_payment_wallet; APPLE_PAY -> R.drawable.ic_payment_apple_pay
        GOOGLE_PAY -> R.drawable.ic_google_pay; VOUCHER -> R.drawable.ic_payment_voucher; else -> 0
    }

    /** Whether this is paid at once (the pay-now list); pay on delivery and ZAAM are paid later. */
    val isEnabled: Boolean get() = this != PAYMENT_ON_DELIVERY && this != ZAAM

    companion object {
        @JvmStatic
        fun fromCode(code: Int): PaymentMethodType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
