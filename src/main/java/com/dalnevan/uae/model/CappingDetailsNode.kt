/*
 * Wraps SIMsCappingDetails.Details entries as Parent, Child or DU nodes, all of which expose them
 * through CappingItem's item property.
 */
package com.dalnevan.uae.model

open class CappingDetailsNode() {
    open class CappingItem(val item: SIMsCappingDetails.Details) : CappingDetailsNode()
    data class Parent(val parent: SIMsCappingDetails.Details) :
        CappingItem(parent)

    data class Child(val child: SIMsCappingDetails.Details) :
        CappingItem(child)

    data class DU(val child: SIMsCappingDetails.Details) :
        CappingItem(child)
}
