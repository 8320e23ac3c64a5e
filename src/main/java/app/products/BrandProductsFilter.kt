/*
 * Selects devices from a brand list: with a null or empty name it flattens every brand's devices
 * in order, otherwise it returns the devices of the first brand whose name matches, ignoring case.
 */
package app.products

import app.model2.Brand

class BrandProductsFilter {
    /**
     * Throws when no brand name matches.
     */
    private fun findBrandProducts(brands: List<Brand>, name: String) =
        brands.first { it.name.equals(name, ignoreCase = true) }.devices

    private fun flattenProducts(brands: List<Brand>) =
        brands.flatMap { it.devices }

    fun filterByBrandName(brands: List<Brand>, name: String?) =
        if (name.isNullOrEmpty()) flattenProducts(brands) else findBrandProducts(brands, name)
}
