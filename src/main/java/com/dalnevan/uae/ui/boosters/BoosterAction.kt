package com.dalnevan.uae.ui.boosters

import ui.viewmodel.ViewIntent

sealed class BoosterAction : ViewIntent
{
     data class FetchBooster(val planType: Int) : BoosterAction()
}
