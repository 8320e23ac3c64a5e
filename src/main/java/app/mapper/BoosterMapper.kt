/*
 * Turns each booster detail into a carousel item. The value and unit text come from FormatUtils,
 * the price figures come from Price, and a badge is added only for recommended boosters. Each item
 * also gets a property map. The private helpers each derive one field from BoosterDetails or Price
 * and share no state, so toBoosterItems is the only entry point and calls them in any order.
 */
package app.mapper

import carousel.CarouselBadgeUiState
import carousel.CarouselDataItem
import com.dalnevan.uae.R
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.FormatUtils

/**
 * The output has the same size and order as the input, and an empty list gives an empty list. The
 * CarouselDataItem arguments are positional, so reordering these locals or the constructor
 * parameters silently swaps fields.
 */
fun List<BoosterDetails>.toBoosterItems(): List<CarouselDataItem> {
    return map { details ->
        val formattedValue = valueText(details.value, details.type)
        val formattedUnit = unitText(details.value, details.type)
        val totalValue = totalPrice(details.price)
        val originalText = originalPriceText(details.price)
        val totalText = totalPriceText(details.price)
        val recommended = details.isRecommended
        val id = details.id
        // Only recommended boosters get a badge. All others pass null, so the carousel item
        // carries no badge.
        val badge = if (details.isRecommended) {
            CarouselBadgeUiState(
                R.drawable.ic_thumbs_up,
                R.string.s5_4_1_BoosterScreen_Badge_Recommended,
            )
        } else {
            null
        }
        val properties = itemProperties(details)

        CarouselDataItem(
            formattedValue,
            formattedUnit,
            totalValue,
            originalText,
            totalText,
            id,
            recommended,
            badge,
            properties,
        )
    }
}

/**
 * Any plan type other than the three listed yields an empty item_name rather than failing.
 */
private fun itemName(type: PlanType): String = when (type) {
    PlanType.DATA -> "data booster"
    PlanType.VOICE_LOCAL -> "local booster"
    PlanType.VOICE_INTERNATIONAL -> "international booster"
    else -> ""
}

/**
 * The price entry holds the price without VAT and tax holds the VAT part, so the two are kept
 * apart. The quantity entry comes from convertUsage, not from the formatted display text.
 */
private fun itemProperties(booster: BoosterDetails): Map<String, Any> = mapOf(
    "item_id" to booster.id,
    "item_name" to itemName(booster.type),
    "item_category" to "Booster",
    "quantity" to FormatUtils.convertUsage(booster.value, booster.type),
    "price" to booster.price.originalPriceWithoutVAT,
    "tax" to booster.price.priceVat,
)

private fun totalPrice(price: Price): Double = price.totalPrice.toDouble()

private fun originalPriceText(price: Price): String =
    FormatUtils.formatCurrency(price.originalPriceWithoutVAT)

private fun totalPriceText(price: Price): String =
    FormatUtils.formatCurrency(price.totalPrice)

/**
 * The -1 check runs before formatting, so such a booster still gets value text from valueText but
 * an empty unit.
 */
private fun unitText(value: Float, type: PlanType): String {
    // -1 marks a booster without a unit to show
    if (value == -1f) return ""
    return FormatUtils.formatUsageUnit(value, type, false)
}

private fun valueText(value: Float, type: PlanType): String = FormatUtils.formatUsage(value, type)
