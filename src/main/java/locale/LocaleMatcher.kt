package locale

/**
 * Interface used to signify matched status.
 */
interface LocaleMatcher {
    /**
     * Returns true if arguments match
     *
     * @return Returns true if matching
     */
    fun matches(value: String): Boolean
}
