/*
 * Extension functions on Density that convert between Dp and pixels by delegating to Density's own
 * conversions.
 */
package compose.ext

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Density.toPx(dp: Dp): Float = dp.toPx()
fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
fun Density.toDp(px: Float): Dp = px.toDp()
fun Density.toDpFromInt(px: Int): Dp = px.toDp()
