package invitation

/**
 * What a payment error dialog runs when the user asks to try again.
 */
fun interface RetryAction {
    operator fun invoke()
}
