package invitation

/** What a dialog's retry button does; Kotlin callers may run it as `action()`. */
fun interface RetryAction {
    fun onRetry()

    operator fun invoke() = onRetry()
}
