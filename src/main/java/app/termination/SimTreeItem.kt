/*
 * Open base for tree rows of SIM details; Parent and Child each wrap one SIMDetails.
 */
package app.termination

import com.dalnevan.uae.domain.models.sim.SIMDetails

open class SimTreeItem {
    open class SimTreeItemBase(private val item: SIMDetails) : SimTreeItem()

    data class Parent(val parent: SIMDetails) : SimTreeItemBase(parent)
    data class Child(val child: SIMDetails) : SimTreeItemBase(child)
}
