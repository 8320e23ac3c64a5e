/*
 * Holds three composable lambdas, and each of them draws nothing when invoked.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.runtime.Composable

object NumberComposables {

    val contentOne: @Composable () -> Unit = { }
    val contentTwo: @Composable () -> Unit = { }
    val contentThree: @Composable () -> Unit = { }
}
