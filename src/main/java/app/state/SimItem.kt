/*
 * Wraps SIM details as Parent or Child items, which share the ItemBase wrapper.
 */
package app.state

import com.dalnevan.uae.domain.models.sim.SIMDetails

open class SimItem {
    /**
     * Keeps the details private, so subclasses expose them through their own properties.
     */
    open class ItemBase(private val item: SIMDetails) : SimItem()
    data class Parent(val parent: SIMDetails) : ItemBase(parent)
    data class Child(val child: SIMDetails) : ItemBase(child)
}
