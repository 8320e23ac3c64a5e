/*
 * Maps an IntChoice to an optional status badge under the category. Each visible case puts a 12 dp
 * spacer above its badge, and Empty draws nothing.
 */
package com.dalnevan.uae.feature.devices.view.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import app.badge.InfoBadge
import app.model2.IntChoice
import com.dalnevan.uae.uds.DrawableRes
import com.dalnevan.uae.uds.StringResIds
import com.dalnevan.uae.uds.UdsComponents

@Composable
fun CategoryLabel(label: IntChoice) {
    when (label) {
        // Single shows an ERROR badge with the text from StringResIds.errorLabelText.
        IntChoice.Single -> {
            Spacer(Modifier.height(12.dp))
            UdsComponents.InfoBadge(
                BadgeType.ERROR,
                stringResource(StringResIds.errorLabelText)
            )
        }

        // Middle is the only case that adds a trailing icon to its badge.
        IntChoice.Middle -> {
            Spacer(Modifier.height(12.dp))
            UdsComponents.InfoBadge(
                BadgeType.INFO,
                stringResource(StringResIds.infoLabelText),
                trailingIcon = DrawableRes.infoBadgeIcon
            )
        }

        // The text for this WARNING badge is written here directly, not taken from StringResIds.
        IntChoice.Unset -> {
            Spacer(Modifier.height(12.dp))
            UdsComponents.InfoBadge(
                BadgeType.WARNING,
                "Delivery setup incomplete"
            )
        }

        // No spacer here either, so an Empty label leaves no gap.
        IntChoice.Empty -> {}
    }
}
