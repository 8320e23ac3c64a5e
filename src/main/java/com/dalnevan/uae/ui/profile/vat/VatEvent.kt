/*
 * Defines the intents the VAT screen sends to its view model.
 */
package com.dalnevan.uae.ui.profile.vat

import app.viewmodel.ViewIntent

sealed class VatEvent : ViewIntent {
    data class Save(val vat: VatFormUiState) : VatEvent()
    object ReclaimClick : VatEvent()
    object ErrorDismissed : VatEvent()
}
