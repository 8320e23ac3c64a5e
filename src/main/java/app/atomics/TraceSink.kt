/*
 * Sink for trace events; the base class and NoTrace ignore everything.
 */
package app.atomics

open class TraceSink {
    open fun log(event: Any) {}
    object NoTrace : TraceSink()
}
