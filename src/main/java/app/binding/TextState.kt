/*
 * Holds an observable nullable text value and a text event stream, calling onTextStateCreated on
 * every construction, subclasses included.
 */
package app.binding

import hooks.onTextStateCreated
import observable.ObservableEvent
import observable.ObservableValue

open class TextState {
    val textValue: ObservableValue<String?> = ObservableValue(null)

    val textEvents: ObservableEvent<String> = ObservableEvent()

    init {
        onTextStateCreated()
    }
}
