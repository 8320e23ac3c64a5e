/*
 * Wraps a composable taking a Dp and calls it with the stored float size.
 */
package app.navigation4

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

class NavBarDpContent(
    private val content: @Composable  (dp:Dp) -> Unit,
    private val sizeDp: Float,
) {
@Composable
fun renderContent() {
    content(Dp(sizeDp))
}
}
