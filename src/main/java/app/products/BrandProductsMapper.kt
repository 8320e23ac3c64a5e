/*
 * Turns a flat list of device plans into a brand, group and device tree for display. groupByBrand
 * splits plans by brand name and looks up a brand title, groupByCategory splits each brand's plans
 * by group name, and toProductItem maps each plan to a Device that also keeps the plan itself.
 */
package app.products

import app.model2.Brand
import app.model2.Device
import app.model2.DeviceGroup
import app.model2.DevicePlan
import devices.data.DeviceBrand

object BrandProductsMapper {
    /**
     * Matches the brand name against each DeviceBrand's image field, not its title, and returns
     * null when none match.
     */
    private fun findBrandName(name: String, brands: List<DeviceBrand>) =
        brands.firstOrNull { it.image.equals(name, ignoreCase = true) }?.title

    /**
     * Appends the first comma-separated colour, trimmed, directly to the base name with no
     * separator, so base "X" with "Red, Blue" gives "XRed".
     */
    private fun buildProductName(product: DevicePlan): String {
        val baseName = product.extraDetails.baseName
        val colors = product.extraDetails.colorsCsv.split(",")
        return if (colors.isNotEmpty()) baseName + colors.first().trim() else ""
    }

    // status 6 marks a product that cannot be bought
    private fun isAvailable(product: DevicePlan) = product.extraDetails.status != 6

    private fun toProductItem(product: DevicePlan): Device =
        Device(
            id = product.id,
            title = product.name,
            name = buildProductName(product),
            price = product.priceVatExcluded,
            priceWithVat = product.price,
            formattedPrice = product.priceFormatted,
            currency = "AED",
            extra = product.extraDetails.storage,
            color = product.extraDetails.color,
            colorCode = product.extraDetails.colorHex,
            isAvailable = isAvailable(product),
            product
        )


    /**
     * Groups keep first-seen order. The group title comes from the group's first plan, and the
     * shown price is the lowest VAT-inclusive price. Items are sorted by the VAT-excluded price.
     */
    private fun groupByCategory(products: List<DevicePlan>): List<DeviceGroup> {
        return products.groupBy { it.extraDetails.groupName }.map {
            val first = it.value.first()
            val cartItems = it.value.map { toProductItem(it) }
            val cheapestPrice = cartItems.minByOrNull { it.priceWithVat }
            DeviceGroup(
                id = it.key,
                title = buildProductName(first),
                categoryTitle = first.extraDetails.brandName,
                price = cheapestPrice?.priceWithVat ?: 0f,
                formattedPrice = cheapestPrice?.formattedPrice ?: "",
                currency = "AED",
                items = cartItems.sortedBy { it.price },
                outOfStock = it.value.all { it.extraDetails.status == 6 }
            )
        }
    }

    /**
     * Brands come out in the order their names first appear in the response.
     */
    fun groupByBrand(response: List<DevicePlan>, brands: List<DeviceBrand>) =
        response.groupBy { it.extraDetails.brandName }.map { Brand(it.key, findBrandName(it.key, brands), groupByCategory(it.value)) }
}
