package app.chat.storage

/**
 * Return set of placeholders needed to query or update a database.
 *
 * @return The string in form of `(?,?,...)`, or an empty string when the count is not positive.
 */
object SqlPlaceholders {
    @JvmStatic
    fun placeholders(sqlArgCount: Int): String {
        val query = StringBuilder()
        // Zero or negative counts yield an empty string, never "()".
        if (sqlArgCount > 0) {
            query.append("(")
            // For example, 3 gives (?,?,?); commas go only between marks, so none trails.
            for (i in 0 until sqlArgCount) {
                if (i > 0) {
                    query.append(",")
                }
                query.append("?")
            }
            query.append(")")
        }
        return query.toString()
    }
}
