/*
 * Turns a lazy-list index into an item key by applying keyOf to that brand.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import app.model2.Brand

class BrandListItemMapper(
    private val keyOf: (Brand) -> Any?,
    private val brands: List<Brand>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyOf(brands[index])
}
