/*
 * Wraps an optional callback as a plain function, and invoking it does nothing when the callback
 * is null.
 */
package app.connection

internal class CompletionAdapter(
	private val onComplete: (() -> Unit)?
) : () -> Unit {
	override fun invoke() {
		complete()
	}

	fun complete() {
		onComplete?.invoke()
	}
}
