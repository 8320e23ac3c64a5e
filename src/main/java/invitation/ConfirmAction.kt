package invitation

/** What a dialog's confirm button does; Kotlin callers may run it as `action()`. */
fun interface ConfirmAction {
    fun onConfirmed()

    operator fun invoke() = onConfirmed()
}
