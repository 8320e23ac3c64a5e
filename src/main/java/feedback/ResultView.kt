/*
 * A generic view that renders a model of type V, shows an error or dismisses itself.
 */
package feedback

internal interface ResultView<V> {
    fun render(model: V)
    fun showError()
    fun dismiss()
}
