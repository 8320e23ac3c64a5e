package com.dalnevan.uae.feature.devices.view.category

// Applies the transform to the item at the given index.
class IndexedMapLambda(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must be within the bounds of items, or an IndexOutOfBoundsException is thrown.
     */
    override fun invoke(index: Int): Any? = transform(items[index])
}
