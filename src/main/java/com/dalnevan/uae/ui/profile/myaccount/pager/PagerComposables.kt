/*
 * Provides a composable lambda with an empty body, which draws nothing when invoked.
 */
package com.dalnevan.uae.ui.profile.myaccount.pager

import androidx.compose.runtime.Composable

object PagerComposables {
    val placeholderLambda: @Composable () -> Unit = {}
}
