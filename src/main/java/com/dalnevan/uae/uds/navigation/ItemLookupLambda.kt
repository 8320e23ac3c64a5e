/*
 * Maps an index to the transformed list element, and an out-of-range index throws.
 */
package com.dalnevan.uae.uds.navigation

private class ItemLookupLambda(private val transform: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
