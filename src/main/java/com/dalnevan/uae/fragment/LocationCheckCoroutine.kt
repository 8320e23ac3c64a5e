package com.dalnevan.uae.fragment

import kotlinx.coroutines.CoroutineScope

// Fetches the current location and runs the VPN check when one is available.
internal class LocationCheckCoroutine(
    private val parent: ESIMActivationConfirmationFragment,
) :
    suspend CoroutineScope.() -> Unit {

    /**
     * Runs as the body of a launched coroutine; p1 is the scope that launched it.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        parent.locationProvider.getCurrentLocation()?.let {
            parent.checkVPN(it)
        }
    }
}
