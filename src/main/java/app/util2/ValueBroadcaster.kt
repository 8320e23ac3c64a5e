/*
 * Runs a block once per registered handler, copying the handler list under handlerMap's lock so
 * registrations may change during the calls; notifyOnMain picks the runWithStackTrace path.
 */
package app.util2

import broadcast.Broadcaster

class ValueBroadcaster<T>(
    private val notifyOnMain: Boolean
) : Broadcaster<T>() {

    override fun iterate(
        block: (T) -> Unit
    ) {
        val holders = synchronized(handlerMap()) {
            handlerMap().values.toList()
        }.map { value ->
            value.handler()
        }

        holders.forEach { handler ->
            val consumer: T.() -> Unit = { block(this) }
            if (notifyOnMain) {
                handler.runWithStackTrace(consumer)
            } else {
                handler.consumer()
            }
        }
    }
}
