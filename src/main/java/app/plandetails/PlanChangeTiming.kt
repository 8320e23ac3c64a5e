/*
 * Each timing has a fixed integer code: CURRENT 0, NEXT_MONTH 1.
 */
package app.plandetails

enum class PlanChangeTiming(val value: Int) {
    CURRENT(0),
    NEXT_MONTH(1)
}
