/*
 * Names the plan actions, each carrying a fixed integer id from 0 to 4.
 */
package app.home.domain

enum class PlanAction(
    val id: Int
) {
    CHANGE_PLAN(0),
    PLAN_DETAILS(1),
    GET_ROAMING(2),
    CANCEL_UPDATE(3),
    PAUSE_PLAN(4)
}
