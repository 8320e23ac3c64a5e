/*
 * Renders a scrollable gallery of sample notification cards for a demo page. NotificationCardsPage
 * sets the page title on the view model, then builds one full-size, vertically scrolling column
 * that holds a 32 dp gap and CardSamples. CardSamples stacks DismissibleCard examples in four
 * groups by NotificationType (INFO, ERROR, WARNING, SUCCESS). It then adds DismissibleCardAt
 * examples. Every onPrimaryClick and onSecondaryClick here is an empty lambda, so tapping a card's
 * controls has no effect on this page.
 */
package com.dalnevan.uae.activity.uds

import app.alert.model.AlertAction
import app.alert.model.AlertDialogInfo
import app.alert.model.AlertScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.message.DismissibleCard
import app.ui.message.DismissibleCardAt
import notification.NotificationType

/**
 * Stateless and takes no parameters. It has no scroll modifier of its own, so it relies on the
 * caller's scrolling column to reach cards below the screen edge. Each NotificationType group has
 * three cards: one without alertDialogInfos, one short body with two AlertDialogInfo entries, and
 * one long body with the same two entries.
 */
@Composable
fun CardSamples() {
    // With no modifier, this column's size follows its children, so its height is the sum of all
    // cards and spacers below.
    Column {
        // Added to the page's 32 dp spacer, this gives 32 + 8 = 40 dp above the first card.
        Spacer(Modifier.requiredHeight(8.dp))
        // Leaves out alertDialogInfos, so DismissibleCard falls back to its own default for that
        // parameter.
        DismissibleCard(
            body = "Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            type = NotificationType.INFO,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // The two AlertDialogInfo values are built positionally and are identical. This list is
        // reused unchanged by every card in this file that passes alertDialogInfos.
        DismissibleCard(
            body = "Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(AlertDialogInfo(
                "Primary",
                AlertAction.SHOW,
                AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
            ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.INFO,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // Differs from the card above only in its body, which repeats the sentence twice to make a
        // multi-line message.
        DismissibleCard(
            body = "Far far away, behind the word mountains, far from the countries Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.INFO,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        // A 32 dp gap marks the start of a new NotificationType group, versus 8 dp between cards
        // inside a group.
        Spacer(Modifier.requiredHeight(32.dp))
        DismissibleCard(
            body = "Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            type = NotificationType.ERROR,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // This is one of the few cards that passes isDismissible = true. The others use the default
        // of DismissibleCard.
        DismissibleCard(
            body = "Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.ERROR,
            onPrimaryClick = { },
            onSecondaryClick = { }, isDismissible = true
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // The long-body ERROR card keeps the default isDismissible, unlike the two-action ERROR
        // card just above it.
        DismissibleCard(
            body = "Far far away, behind the word mountains, far from the countries Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.ERROR,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        // Together with the 8 dp spacer that follows, the WARNING group sits 32 + 8 = 40 dp below
        // the ERROR group. The other groups start right after a single 32 dp gap.
        Spacer(Modifier.requiredHeight(32.dp))

        Spacer(Modifier.requiredHeight(8.dp))
        // Opens the WARNING group with the same short, action-less layout as the first card of
        // each other group.
        DismissibleCard(
            body = "Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            type = NotificationType.WARNING,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        Spacer(Modifier.requiredHeight(8.dp))
        DismissibleCard(
            body = "Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.WARNING,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        Spacer(Modifier.requiredHeight(8.dp))
        DismissibleCard(
            body = "Far far away, behind the word mountains, far from the countries Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.WARNING,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        Spacer(Modifier.requiredHeight(32.dp))
        // This SUCCESS card uses a shorter body text than the first card of the other groups.
        DismissibleCard(
            body = "Notification message will be here",
            type = NotificationType.SUCCESS,
            onPrimaryClick = { },
            onSecondaryClick = { }
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // Both two-action SUCCESS cards pass isDismissible = true, while the short SUCCESS card
        // above keeps the default.
        DismissibleCard(
            body = "Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.SUCCESS,
            onPrimaryClick = { },
            onSecondaryClick = { }, isDismissible = true
        )

        Spacer(Modifier.requiredHeight(8.dp))
        DismissibleCard(
            body = "Far far away, behind the word mountains, far from the countries Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.SUCCESS,
            onPrimaryClick = { },
            onSecondaryClick = { }, isDismissible = true
        )

        // The nested column below starts directly with a card, so only this 32 dp separates it
        // from the SUCCESS group.
        Spacer(Modifier.requiredHeight(32.dp))

        // Inside the caller's verticalScroll the height constraint is unbounded, so fillMaxSize
        // cannot stretch this column vertically. Its height comes from the three DismissibleCardAt
        // children.
        Column(modifier = Modifier.fillMaxSize()) {
            // The first two DismissibleCardAt samples pass no alertDialogInfos, so the component's
            // default for that parameter is used.
            DismissibleCardAt(
                body = "Vokalia Far far away, behind the word mountains",
                type = NotificationType.INFO,
                onPrimaryClick = { },
                onSecondaryClick = { }
            )

            Spacer(Modifier.requiredHeight(8.dp))
            DismissibleCardAt(
                body = "Far far away, behind the word mountains, far from the countries Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
                type = NotificationType.SUCCESS,
                onPrimaryClick = { },
                onSecondaryClick = { }
            )

            Spacer(Modifier.requiredHeight(8.dp))
            // This is the only DismissibleCardAt with ERROR type, and it also passes isDismissible
            // = true.
            DismissibleCardAt(
                body = "Far far away, behind the word mountains, far from the countries Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
                alertDialogInfos = listOf(
                    AlertDialogInfo(
                        "Primary",
                        AlertAction.SHOW,
                        AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                    ),
                    AlertDialogInfo(
                        "Primary",
                        AlertAction.SHOW,
                        AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                    )
                ),
                type = NotificationType.ERROR,
                onPrimaryClick = { },
                onSecondaryClick = { }, isDismissible = true
            )
        }

        Spacer(Modifier.requiredHeight(8.dp))
        // This card sits outside the nested column, directly in CardSamples' column, after an 8 dp
        // gap from the nested block.
        DismissibleCardAt(
            body = "Far far away, behind the word mountains, far from the countries Vokalia Far far away, behind the word mountains, far from the countries Vokalia",
            alertDialogInfos = listOf(
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                ),
                AlertDialogInfo(
                    "Primary",
                    AlertAction.SHOW,
                    AlertScreen.UPDATE_ID_FOR_MNP_REJECTION
                )
            ),
            type = NotificationType.WARNING,
            onPrimaryClick = { },
            onSecondaryClick = { }, isDismissible = true
        )

        // The two 72 dp spacers add 144 dp of empty space after the last card, so it can be
        // scrolled above the bottom edge.
        Spacer(Modifier.requiredHeight(72.dp))

        Spacer(Modifier.requiredHeight(72.dp))

    }
}

/**
 * Declared as an extension on UDSDemoActivity, so it can only be called where a UDSDemoActivity
 * receiver is in scope. The view model is used only to set the title.
 */
@Composable
fun UDSDemoActivity.NotificationCardsPage(
    udsDemoViewModel: UdsDemoViewModel
) {
    // This call sits in the composable body, so it runs again on every recomposition of this page,
    // not just once.
    udsDemoViewModel.setTitle("Notification Cards")
    // rememberScrollState keeps the scroll offset across recompositions. This column is the only
    // scroll container around CardSamples, so removing verticalScroll would clip every card that
    // does not fit on screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())

    ) {
        // This 32 dp gap plus the first 8 dp spacer inside CardSamples sets the 40 dp top margin
        // above the first card.
        Spacer(Modifier.requiredHeight(32.dp))
        CardSamples()
    }
}
