package app.detection

/**
 * An interface for objects that can be enabled or disabled.
 */
interface Toggleable {
    /**
     * True when enabled; setEnabled(false) turns the object off.
     */
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
