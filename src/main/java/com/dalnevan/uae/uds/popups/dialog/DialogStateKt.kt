/*
 * Keeps one DialogState per composition across recompositions.
 */
package com.dalnevan.uae.uds.popups.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * A new visible or scope value replaces the state, dropping earlier show or hide changes.
 */
@Composable
fun rememberDialogState(
  visible: Boolean = false,
  scope: CoroutineScope = rememberCoroutineScope(),
) = remember(visible, scope) { DialogState(visible, scope) }
