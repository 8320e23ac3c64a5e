/*
 * Carries a group card's optional badge and text, its button kind (CREATE by default) and two
 * notification flags, both off by default.
 */
package app.home.domain

import app.badge.BadgeType as AlertLevel

data class GroupInfo(
    val infoBadge: Pair<AlertLevel, String?>?,
    val buttonType: GroupButtonType = GroupButtonType.CREATE,
    val showNotificationOwnerGroup: Boolean = false,
    val showNotificationMemberGroup: Boolean = false
)
