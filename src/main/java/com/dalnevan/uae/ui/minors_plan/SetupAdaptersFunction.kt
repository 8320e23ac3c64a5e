/*
 * Forwards each set of combined product plans to the dialog's setupAdapters, for use as a
 * callback.
 */
package com.dalnevan.uae.ui.minors_plan

import com.dalnevan.uae.domain.models.product.CombineProductPlans

internal class SetupAdaptersFunction(
    private val dialog: MinorsPlanSelectionDialog
) : (CombineProductPlans) -> Unit {

    override fun invoke(plans: CombineProductPlans) {
        dialog.setupAdapters(plans)
    }
}
