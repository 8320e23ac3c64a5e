/*
 * Provides a composable lambda that emits nothing when invoked.
 */
package com.dalnevan.uae.uds.popups.dialog

import androidx.compose.runtime.Composable

object DialogComposables {

  val content: @Composable () -> Unit = {
  }
}
