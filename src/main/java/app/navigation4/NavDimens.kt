/*
 * Holds one shared dimension, a single 8dp spacing constant.
 */
package app.navigation4

import androidx.compose.ui.unit.dp

object NavDimens {
    val spacing = 8.dp
}
