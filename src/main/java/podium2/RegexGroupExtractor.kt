/*
 * Returns the text of a match's first capture group, such as an include name.
 */
package podium2

object RegexGroupExtractor : Function1<MatchResult, String> {
    override fun invoke(arg1: MatchResult): String {
        return arg1.groupValues[1]
    }
}
