package notification

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

/**
 * The kind of an alert card: its text colour, background gradient and icon. A stack of alerts shows
 * the lowest priority first (error, warning, info, success).
 */
enum class NotificationType(
    val priority: Int,
    val textColor: Color,
    val gradientColors: List<Color>,
    @DrawableRes val iconRes: Int
) {
    ERROR(1, ColorPalette.white, listOf(ColorPalette.rose, ColorPalette.copper), R.drawable.ic_notif_error),
    WARNING(2, ColorPalette.navy, listOf(ColorPalette.white, ColorPalette.lightYellow), R.drawable.ic_notif_warning),
    INFO(3, ColorPalette.navy, listOf(ColorPalette.white, ColorPalette.ice), R.drawable.ic_notif_info),
    SUCCESS(4, ColorPalette.navy, listOf(ColorPalette.white, ColorPalette.mintGreen), R.drawable.ic_green_circle_with_check)
}
