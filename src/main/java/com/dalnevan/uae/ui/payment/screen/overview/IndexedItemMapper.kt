/*
 * Turns an index into itemContent(index, items[index]), passing both the position and the item.
 */
package com.dalnevan.uae.ui.payment.screen.overview

class IndexedItemMapper(val itemContent: (Int, Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = itemContent(index, items[index])
}
