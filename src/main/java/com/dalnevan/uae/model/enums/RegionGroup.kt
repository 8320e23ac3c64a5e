/*
 * Each singleton group holds a fixed set of region ids; MetroRegionGroup and OuterRegionGroup hold
 * equal sets.
 */
package com.dalnevan.uae.model.enums

sealed class RegionGroup(val regionIds: Set<Int>) {
    object DefaultRegionGroup : RegionGroup(setOf(8))
    object MetroRegionGroup : RegionGroup(setOf(7, 9))
    object OuterRegionGroup : RegionGroup(setOf(7, 9))
}
