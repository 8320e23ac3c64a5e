package com.dalnevan.uae.uds.numbers

import androidx.compose.runtime.Composable

/**
 * Slot lambdas for SolriVex. The three badge slots draw nothing, and emptySlot draws the checkbox
 * icon.
 */
object NumbersComposables {

    val badgeContentSlot: @Composable () -> Unit =
        { NoOpContentOne.renderContent() }

    val badgeCountSlot: @Composable () -> Unit =
        { NoOpContentTwo.renderContent() }

    val badgeIconSlot: @Composable () -> Unit =
        { NoOpContentThree.renderContent() }

    val emptySlot: @Composable () -> Unit =
        { IconContent.renderContent() }

}
