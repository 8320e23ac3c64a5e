/*
 * Four fixed choices, each wrapping a private integer list; Empty and Unset hold none.
 */
package app.model2

sealed class IntChoice(private val values: List<Int>) {
    object Empty : IntChoice(emptyList())
    object Middle : IntChoice(listOf(2, 3, 4))
    object Single : IntChoice(listOf(5))
    object Unset : IntChoice(emptyList())
}
