/*
 * Holds the raw card fields that TokenizeCardUseCase collects and CardJwtHelper reads when
 * building the card payload.
 */
package app.payments.usecase

internal data class CardParams(
    val cardNumber: String,
    val holderName: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cvv: String
) {
    override fun toString(): String =
        "Params(cardNumber=$cardNumber, holderName=$holderName, expiryMonth=$expiryMonth, expiryYear=$expiryYear, cvv=$cvv)"
}
