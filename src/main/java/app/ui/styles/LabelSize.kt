/*
 * Pairs each label size with a fixed height in dp and a text style from the app typography.
 */
package app.ui.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.designsystem.AppTypography

enum class LabelSize(val height: Dp, val textStyle: TextStyle) {
    /**
     * Each style is evaluated once, when the enum class is first initialized.
     */
    NORMAL(18.dp, AppTypography.semiBoldTextStyle12()),
    SMALL(16.dp, AppTypography.semiBoldTextStyle11Secondary)
}
