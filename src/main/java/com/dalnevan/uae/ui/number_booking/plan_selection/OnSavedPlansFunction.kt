/*
 * Adapts a product and integer pair into a call to the fragment's onSavedPlans, for use as a
 * two-argument callback.
 */
package com.dalnevan.uae.ui.number_booking.plan_selection

import com.dalnevan.uae.domain.models.product.Product

internal class OnSavedPlansFunction(private val receiver: NumberBookingPlanSelectionFragmentV3) : Function2<Product, Int, Unit> {

    override fun invoke(p1: Product, p2: Int) {
        receiver.onSavedPlans(p1, p2)
    }
}
