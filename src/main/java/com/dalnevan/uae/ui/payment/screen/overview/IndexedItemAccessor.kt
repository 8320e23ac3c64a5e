package com.dalnevan.uae.ui.payment.screen.overview

class IndexedItemAccessor(val items: List<Any?>) : (Int) -> Any? {
    // Reads the item at the index but provides no value for it.
    override fun invoke(index: Int): Any? {
        // The read is kept so an out-of-range index still throws here.
        items[index]
        return null
    }
}
