/*
 * Serializable type-safe route object that identifies the new phone destination.
 */
package com.dalnevan.uae.feature.devices.navigation

import kotlinx.serialization.Serializable

@Serializable
object DevicesNewPhoneScreen
