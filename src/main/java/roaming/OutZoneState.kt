/*
 * Out-zone plan status, READY or IN_USE, carried by every RoamingPlanDetails.
 */
package roaming

enum class OutZoneState {
    READY,
    IN_USE
}
