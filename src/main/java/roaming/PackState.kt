/*
 * Pack status, READY or IN_USE, carried by every RoamingPlanDetails.
 */
package roaming

enum class PackState {
    READY,
    IN_USE
}
