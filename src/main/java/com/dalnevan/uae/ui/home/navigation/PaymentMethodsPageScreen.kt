/*
 * Serializable object with no members, used as the inner payment-methods page route.
 */
package com.dalnevan.uae.ui.home.navigation

import kotlinx.serialization.Serializable

@Serializable
object PaymentMethodsPageScreen
