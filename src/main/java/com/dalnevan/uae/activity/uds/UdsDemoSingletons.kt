/*
 * Holds one shared composable lambda that calls notificationsDemo when invoked.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable

object UdsDemoSingletons {
    val composableLambda: @Composable () -> Unit = { notificationsDemo() }
}
