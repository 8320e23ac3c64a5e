/*
 * Wraps an optional listener that takes a user and an error as a two-argument function. Both
 * invoke and dispatch call that listener, and both do nothing when it is null.
 */
package app.connection

import exception.SendbirdException
import user.CurrentUser

internal class ListenerAdapter(
	private val listener: ((CurrentUser, SendbirdException) -> Unit)?
) : (CurrentUser, SendbirdException) -> Unit {
	fun dispatch(user: CurrentUser, e: SendbirdException) {
		listener?.invoke(user, e)
	}

	override fun invoke(p1: CurrentUser, p2: SendbirdException) {
		dispatch(p1, p2)
	}
}
