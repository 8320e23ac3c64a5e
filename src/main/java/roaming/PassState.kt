/*
 * Pass status, SCHEDULED or ACTIVE, carried by every RoamingPlanDetails.
 */
package roaming

enum class PassState {
    SCHEDULED,
    ACTIVE
}
