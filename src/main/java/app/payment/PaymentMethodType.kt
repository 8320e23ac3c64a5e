package app.payment

/** A payment method's kind; [code] is the backend's PaymentMethodID (also read as [value]). */
enum class PaymentMethodType(val code: Int) {
    PREFERRED(0),
    CARD(1),
    PAYMENT_ON_DELIVERY(2),
    CARD_PAYPAL(3),
    POS(4),
    WALLET(5),
    APPLE_PAY(6),
    GOOGLE_PAY(7),
    ZAAM(8),
    VOUCHER(9),
    UNKNOWN(-1);

    val value: Int get() = code

    companion object {
        @JvmStatic
        fun fromCode(code: Int): PaymentMethodType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
