/*
 * Names the results Condition.evaluate returns to steer a chain of conditions.
 */
package app.rules

enum class ChainAction {
    FAST_FAIL, NEXT_FALSE, NEXT_TRUE
}
