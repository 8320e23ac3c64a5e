/*
 * Exposes Density's Dp and pixel conversions as named extension functions, with separate Int and
 * Float pixel inputs.
 */
package app.compose.util

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()

fun Density.toDp(px: Float): Dp = px.toDp()

fun Density.toDpFromInt(px: Int): Dp = px.toDp()

fun Density.toPx(dp: Dp): Float = dp.toPx()
