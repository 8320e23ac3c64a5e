/*
 * A serializable object used as the type-safe key for the roaming page destination.
 */
package com.dalnevan.uae.ui.home.navigation

import kotlinx.serialization.Serializable

@Serializable object RoamingPageScreen
