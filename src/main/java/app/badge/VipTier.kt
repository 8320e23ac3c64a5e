package app.badge

import androidx.compose.ui.graphics.Color

/** The VIP level a badge shows: its label and background colour. */
enum class VipTier(val label: String, val backgroundColor: Color) {
    GOLD("Gold", Color(0xFFC9A227)),
    PLATINUM("Platinum", Color(0xFF7F8C8D)),
    RED("Red", Color(0xFFE10A0A)),
    BRONZE("Bronze", Color(0xFFCD7F32)),
}
