/*
 * Two lifecycle callbacks, start and stop, with no arguments or results.
 */
package presentation.consent

interface PresenterLifecycle {
    fun start()
    fun stop()
}
