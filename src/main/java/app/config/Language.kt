package app.config

/**
 * Enum representing supported languages.
 *
 * @property code The language code.
 */
enum class Language(val code: String) {
    /**
     * code holds the lowercase form; the constant name is the uppercase form.
     */
    EN("en"),
    AR("ar")
}
