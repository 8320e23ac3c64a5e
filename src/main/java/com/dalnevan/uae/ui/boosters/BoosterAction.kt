/*
 * Booster screen intents; FetchBooster asks for the boosters of a plan type.
 */
package com.dalnevan.uae.ui.boosters

import app.viewmodel.ViewIntent

sealed class BoosterAction : ViewIntent
{
     data class FetchBooster(val planType: Int) : BoosterAction()
}
