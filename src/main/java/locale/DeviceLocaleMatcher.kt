package locale

import java.io.Serializable
import java.util.Locale

/**
 * Matches a language code, or the language part of a language_country code, against the device's default language.
 */
class DeviceLocaleMatcher internal constructor() :
    LocaleMatcher, Serializable {

    /**
     * Only lengths 2 and 5 are compared. "en" and "en_US" match an English default; "en-US" does
     * not, since it has no underscore.
     */
    override fun matches(value: String): Boolean {
        return when (value.length) {
            LANGUAGE_LENGTH ->
                value == Locale.getDefault().language
            LANGUAGE_COUNTRY_SEPARATED_LENGTH ->
                value.substringBefore('_') == Locale.getDefault().language
            else ->
                false
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is DeviceLocaleMatcher
    }

    /**
     * Every instance hashes alike, in keeping with equals returning true for every instance.
     */
    override fun hashCode(): Int {
        return DeviceLocaleMatcher::class.java.hashCode()
    }

    private companion object {
        const val LANGUAGE_LENGTH = 2
        const val LANGUAGE_COUNTRY_SEPARATED_LENGTH = 5
    }
}
