package com.dalnevan.uae.feature.devices.navigation

import kotlinx.serialization.Serializable

/**
 * Route for the Devices nested graph, which starts at the Categories screen.
 */
@Serializable
object MyDevicesGraphRoute
