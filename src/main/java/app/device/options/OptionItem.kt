/*
 * One selectable choice with optional price text, sold-out flag and icon.
 */
package app.device.options

import androidx.compose.runtime.Composable

data class OptionItem(val id: String, val title: String, val subtitle: String? = null, val isSoldOut: Boolean = false, val icon: (@Composable () -> Unit)? = null)
