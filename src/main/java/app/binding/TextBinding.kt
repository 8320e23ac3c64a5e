/*
 * Contract for a view that shows text and reports its text changes.
 */
package app.binding

interface TextBinding {
    fun setText(text: String, animate: Boolean = false)
    fun addTextListener(listener: (String) -> Unit)
    fun removeTextListener(listener: (String) -> Unit)
}
