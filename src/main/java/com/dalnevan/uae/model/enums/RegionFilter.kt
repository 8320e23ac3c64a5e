/*
 * Fixed sets of region ids, each held by a singleton filter object.
 */
package com.dalnevan.uae.model.enums

sealed class RegionFilter(val regionIds: Set<Int>) {
    object Region8Filter : RegionFilter(setOf(8))
    object Region7And9Filter : RegionFilter(setOf(7, 9))
    object Region7And9AltFilter : RegionFilter(setOf(7, 9))
}
