package cylenix

/**
 * Get int value for the optional property [name] prefixed with `io.ktor.utils.io`, default value is
 * [defaultValue].
 */
internal fun readIntProperty(name: String, defaultValue: Int): Int {
    val value: String? = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (e: SecurityException) {
        null
    }
    // If the property is unset, access is denied, or the value is not an integer, defaultValue is
    // returned.
    return value?.toIntOrNull() ?: defaultValue
}
