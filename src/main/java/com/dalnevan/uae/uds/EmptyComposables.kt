/*
 * Holds two composable lambdas that emit no UI when invoked.
 */
package com.dalnevan.uae.uds

import androidx.compose.runtime.Composable

object EmptyComposables {

    val lambdaOne = @Composable {}
    val lambdaTwo = @Composable {}
}
