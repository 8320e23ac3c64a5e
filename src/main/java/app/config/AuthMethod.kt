package app.config

/**
 * Represents the authentication method used in the application.
 *
 * @property value The string representation of the authentication method.
 */
enum class AuthMethod(private val value: String) {
    /**
     * The string is private, so only code inside this enum can read it; outside code sees just the
     * constant name.
     */
    FACE("face"),
    PIN("pin")
}
