/*
 * Roaming region kinds, each paired with an integer code; codes don't follow declaration order, so
 * ordinal never equals code.
 */
package roaming

enum class RegionType(val code: Int) {
    PREFERRED_PARTNERS(7),
    GCC_PP(9),
    OUT_ZONE(8),
}
