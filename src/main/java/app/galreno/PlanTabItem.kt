package app.galreno

import app.badge.BadgeType

/**
 * No badge is drawn when info is null or its text empty.
 */
data class PlanTabItem(
    val title: String,
    val value: String,
    val unitValue: String,
    val info: Pair<BadgeType, String>? = null
)
