package app.ui.styles

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.designsystem.DrawableIds

/**
 * AlertType holds, for info, warning and error alerts, the corresponding card background color,
 * text color and icon drawable.
 */
enum class AlertType(
    val cardBackgroundColor: Color,
    val textColor: Color,
    @DrawableRes val iconResId: Int
) {

    /**
     * INFO and WARNING share slateBlue text and differ only in card background and icon.
     */
    INFO(
        cardBackgroundColor = ColorPalette.iceBlue(),
        textColor = ColorPalette.slateBlue(),
        iconResId = DrawableIds.infoIcon
    ),
    WARNING(
        cardBackgroundColor = ColorPalette.blushPink(),
        textColor = ColorPalette.slateBlue(),
        iconResId = DrawableIds.warningIcon
    ),
    /**
     * ERROR alone uses white text, set against the brightRed card.
     */
    ERROR(
        cardBackgroundColor = ColorPalette.brightRed(),
        textColor = ColorPalette.white(),
        iconResId = DrawableIds.errorIcon
    )
}
