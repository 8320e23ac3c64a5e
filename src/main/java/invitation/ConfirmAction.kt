package invitation

/**
 * What a confirmation dialog runs when the user confirms; dialogs call it as a function.
 */
fun interface ConfirmAction {
    fun onConfirmed()

    operator fun invoke() = onConfirmed()
}
