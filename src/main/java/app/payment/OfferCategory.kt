package app.payment

/**
 * The line of business payment methods and offers are asked for; [value] is the code sent to the
 * backend.
 */
enum class OfferCategory(val value: Int) {
    ALL(0),
    DEFAULT(1),
    SIGN_UP(2),
    FAMILY_SIGN_UP(3),
    DEVICES(4),
}
