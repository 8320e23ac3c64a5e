/*
 * Screen intents: choose a brand filter, where null is allowed, or clear the filter.
 */
package com.dalnevan.uae.feature.devices.view.newphone

import app.viewmodel.ViewIntent

sealed class NewPhoneEvent : ViewIntent {
    data class OnFilterClicked(val brandName: String?) : NewPhoneEvent()
    object ClearFilter : NewPhoneEvent()
}
