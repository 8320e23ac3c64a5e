/*
 * Looks up the first Keyword whose key equals the input, or null.
 */
package app.liveness2

object KeywordParser : (String) -> Keyword? {
    override fun invoke(p1: String): Keyword? {
        return Keyword.values().find { it.key == p1 }
    }
}
