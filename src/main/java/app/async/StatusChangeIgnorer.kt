/*
 * Status-change callback that discards every status string it receives.
 */
package app.async

object StatusChangeIgnorer : (String) -> Unit {
    override fun invoke(status: String) {
        // No operation.
    }
}
