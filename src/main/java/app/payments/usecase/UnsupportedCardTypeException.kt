package app.payments.usecase

/**
 * Thrown when a card number doesn't match any supported scheme
 */
class UnsupportedCardTypeException : Exception("Unsupported card type")
