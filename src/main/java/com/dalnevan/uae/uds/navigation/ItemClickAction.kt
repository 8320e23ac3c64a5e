/*
 * Binds one item to a click callback as a no-argument function.
 */
package com.dalnevan.uae.uds.navigation

private class ItemClickAction(private val onItemClick: (NavStyle) -> Unit, private val item: NavStyle) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
