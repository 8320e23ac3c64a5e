package com.dalnevan.uae.uds

// Maps an index to the transform of the item at that index
internal class ListItemMapper(
    private val transform: (DropDownInput) -> Any?,
    private val items: List<DropDownInput>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
        return transform(items[index])
    }
}
