package checks

/** Checks on text values. */
object StringChecks {
    /** True when [text] holds at least one non-whitespace character. */
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
