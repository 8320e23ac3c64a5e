/*
 * Exposes the given fragment's onSavedPlans as a function of product and integer.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import com.dalnevan.uae.domain.models.product.Product

internal fun OnSavedPlansReference(
    reference: NumberBookingPlanSelectionFragmentV3
): (Product, Int) -> Unit = reference::onSavedPlans
