/*
 * Supplies a suspending block that asks the view model to load details for the activity's country.
 */
package com.dalnevan.uae.ui.country_rates

import kotlinx.coroutines.CoroutineScope

internal fun setupViewEffect(
    viewModel: ObteRexViewModel,
    activity: UDSObteRexDetailsActivity
): suspend CoroutineScope.() -> Unit = {
    viewModel.fetchObteRexDetails(UDSObteRexDetailsActivity.countryOf(activity))
}
