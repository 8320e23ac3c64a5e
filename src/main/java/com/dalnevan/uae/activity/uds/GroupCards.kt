/*
 * Shows a scrollable gallery of group cards, each a caption above a TitledBox that differs only in
 * its icon, subtitle, footer, badge lambdas or event pair. The activity-scoped entry point sets
 * the screen title through the view model, then draws the private content. That content takes no
 * arguments, so it also serves as a Compose preview. Every card's onAction is empty, so tapping a
 * card does nothing.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.badge.BadgeType

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.groups.TitledBox

/**
 * Extension on UDSDemoActivity; setTitle runs each time this composable executes, including on
 * recomposition, before the content is drawn.
 */
@Composable
fun UDSDemoActivity.GroupCards(udsDemoViewModel: UdsDemoViewModel) {
    udsDemoViewModel.setTitle("Group Cards")
    GroupCardsContent()

}


/**
 * The preview works because GroupCardsContent needs no view model or activity receiver.
 */
@Preview
@Composable
private fun GroupCardsContent() {
    // verticalScroll comes first in the chain, so the horizontal 16dp padding belongs to the
    // scrolled content rather than sitting outside the scroll area.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // This 16dp spacer plus the caption's own 16dp top padding puts 32dp above the first
        // caption.
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        Text(text = "Default",
            style = AppTypography.button14SemiBold(),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        // requiredWidth pins each card at 169dp whatever width the column offers. Only this card
        // passes an icon painter.
        TitledBox.content(modifier = Modifier.requiredWidth(169.dp),
            title = "Groups",
            titleRes = 1, subtitleRes = 1,
            iconRes = 1, flags = 2,
            icon = painterResource(R.drawable.ic_uds_plus),
            subtitle = "Create", onAction = {})

        Text(text = "Free month",
            style = AppTypography.button14SemiBold(),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        // This card supplies a footer lambda instead of an icon.
        TitledBox.content(modifier = Modifier.requiredWidth(169.dp),
            title = "Groups",
            titleRes = 1, subtitleRes = 1,
            iconRes = 1, flags = 2,
            subtitle = "30 days free",
            footer = BadgeCardLambdas.newBadgeLambda,
            onAction = {},)

        Text(text = "With number notification",
            style = AppTypography.button14SemiBold(),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        // A trailingIcon lambda is set here, while the last two cards use leadingIcon instead.
        TitledBox.content(modifier = Modifier.requiredWidth(169.dp),
            title = "Groups",
            titleRes = 1, subtitleRes = 1,
            iconRes = 1, flags = 2,
            trailingIcon = BadgeCardLambdas.importantOneLambda,
            subtitle = "Manage",
            onAction = {})

        Text(text = "With icon notification",
            style = AppTypography.button14SemiBold(),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        TitledBox.content(modifier = Modifier.requiredWidth(169.dp),
            title = "Groups",
            titleRes = 1, subtitleRes = 1,
            iconRes = 1, flags = 2,
            trailingIcon = BadgeCardLambdas.importantBangLambda1,
            subtitle = "Manage",
            onAction = {})

        Text(text = "Payment failed",
            style = AppTypography.button14SemiBold(),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        // The event pair couples a BadgeType with its text. This card uses ERROR, and the next
        // uses INFO with different text.
        TitledBox.content(modifier = Modifier.requiredWidth(169.dp),
            title = "Groups",
            titleRes = 1, subtitleRes = 1,
            leadingIcon = BadgeCardLambdas.importantBangLambda2,
            iconRes = 1, flags = 2,
            subtitle = "Manage",
            onAction = {},
            event = Pair(BadgeType.ERROR, "Payment failed"))

        Text(text = "Owner group termination", style = AppTypography.button14SemiBold(),
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
        TitledBox.content(modifier = Modifier.requiredWidth(169.dp),
            title = "Groups",
            titleRes = 1, subtitleRes = 1,
            leadingIcon = BadgeCardLambdas.importantBangLambda3,
            iconRes = 1, flags = 2,
            subtitle = "Manage",
            onAction = {},
            event = Pair(BadgeType.INFO, "Sched. termination"))

        // Leaves 88dp of scrollable space below the last card.
        Spacer(modifier = Modifier.height(88.dp))
    }
}
