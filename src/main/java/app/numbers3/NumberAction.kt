/*
 * Four number actions, each with a fixed integer code from 0 to 3.
 */
package app.numbers3

enum class NumberAction (private val code: Int){
    RENAME(0),
    CHANGE_PLAN(1),
    TERMINATE(2),
    UNTERMINATE(3);

    fun getCode(): Int {
        return this.code
    }
}
