package app.badge

import androidx.compose.ui.graphics.Color

/**
 * Kind of an info badge: its text and background colours and, where the kind has one, its icon.
 * Parcels store the constant's name, so the names must stay as they are.
 */
enum class BadgeType(val textColor: Color, val backgroundColor: Color, val iconRes: Int? = null) {
    INFO(Color(0xFF3F496E), Color(0xFFD1ECF5)),
    SUCCESS(Color(0xFF137852), Color(0x4D18AD63)),
    WARNING(Color(0xFF131C35), Color(0xFFFFEBB8)),
    ERROR(Color(0xFFE10A0A), Color(0xFFFFE1E3)),
    EXTRA(Color(0xFFFFFFFF), Color(0xFF4257AD)),
}
