/*
 * Groups four composable lambdas that emit nothing; lambdaOne takes tab positions, which matches
 * the material3 TabRow indicator slot signature.
 */
package com.dalnevan.uae.uds

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

object NavComposables {
    val lambdaOne: @Composable (List<TabPosition>) -> Unit = @Composable {
    }

    val lambdaTwo: @Composable () -> Unit = @Composable {
    }

    val lambdaThree: @Composable () -> Unit = @Composable {
    }

    val lambdaFour: @Composable () -> Unit = @Composable {

    }
}
