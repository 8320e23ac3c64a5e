/*
 * Tags each SIMsCappingDetails.Details as Parent, DU or Child, a closed set usable in exhaustive
 * when.
 */
package com.dalnevan.uae.model

sealed class SimCappingItem {
    /**
     * Open so every subclass passes its details up as item.
     */
    open class BaseItem(val item: SIMsCappingDetails.Details): SimCappingItem()

    data class Parent(
        val parent: SIMsCappingDetails.Details
    ): BaseItem(parent)

    data class DU(
        val child: SIMsCappingDetails.Details
    ): BaseItem(child)

    data class Child(
        val child: SIMsCappingDetails.Details
    ): BaseItem(child)
}
