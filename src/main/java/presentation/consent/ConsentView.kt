/*
 * A result view tied to a presenter lifecycle that displays values of type V.
 */
package presentation.consent

import feedback.ResultView

interface ConsentView<M, V> : ResultView<PresenterLifecycle> {
    fun display(value: V)
}
