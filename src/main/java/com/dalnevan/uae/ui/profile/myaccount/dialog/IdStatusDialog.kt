/*
 * Shows a full-screen sheet that explains the account statuses tied to a user's identity document
 * type and lets the user move through them. IdStatusDialog hosts IdStatusContent inside the dialog
 * container. IdStatusContent asks buildStatusItems for an ordered list of StatusStep entries for
 * the given type, then hands that list and one shared selected index to StepIndicator, a row of
 * coloured blocks, and to SelectionList, a set of expandable titled rows. Both children report
 * taps through callbacks that write that single index, so the two views always show the same step.
 * Dismiss, show-more and primary-button taps are only forwarded to the caller's callbacks.
 */
package com.dalnevan.uae.ui.profile.myaccount.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AlertComponents
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.PrimaryButton
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.UdsErrorDialog
import com.dalnevan.uae.model.enums.IdType as IdentityDocumentType

import app.loading.DialogDefaults

import app.ui.styles.AlertType
import app.ui.styles.ButtonSize
import app.ui.styles.ListMarker

import modifiers.topInset

/**
 * Passes every argument straight to IdStatusContent. dialogState goes to the FullScreen container,
 * which gets no content padding, showDragHandle false and skipPartiallyExpanded true.
 * selectedIndex is only the starting selection; IdStatusContent explains how it is clamped and
 * kept.
 */
@Composable
fun IdStatusDialog(
    dialogState: DialogState,
    userIDType: IdentityDocumentType,
    selectedIndex:Int = 1,
    onDismiss: () -> Unit,
    onShowMoreClicked: () -> Unit,
    onPrimaryButtonClicked: () -> Unit,
) {
    DialogDefaults.FullScreen(
        dialogState = dialogState,
        modifier = Modifier.wrapContentHeight(),
        contentPadding = PaddingValues(),
        skipPartiallyExpanded = true,
        showDragHandle = false,
        content = {
            IdStatusContent(
                userIDType = userIDType,
                selectedIndex = selectedIndex,
                onDismiss = onDismiss,
                onShowMoreClicked = onShowMoreClicked,
                onPrimaryButtonClicked = onPrimaryButtonClicked,
                )
    })
}

/**
 * The callbacks default to no-ops, so this content can also be composed without the dialog around
 * it. selectedIndex is a list position, not a status, so the same number picks different steps for
 * different ID types.
 */
@Composable
fun IdStatusContent(
    userIDType: IdentityDocumentType,
    selectedIndex:Int = 1,
    onDismiss: () -> Unit = {},
    onShowMoreClicked: () -> Unit = {},
    onPrimaryButtonClicked: () -> Unit = {},
   ){
    // The list has five entries for EID and three for every other type. With the default
    // selectedIndex of 1, EID therefore opens on Grace Period, while GCC_ID, PASSPORT and
    // DIPLOMAT_ID open on Account Deactivation.
    val stepItems = buildStatusItems(userIDType)

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .topInset(48.dp)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
        color = AppColors2.blushWhite(),
    ) {
        // This local state shadows the parameter and is remembered without keys, so only the first
        // selectedIndex counts and a different value passed on a later recomposition is ignored.
        // coerceIn clamps the start into 0..lastIndex: 7 becomes 4 for EID and 2 otherwise, and -3
        // becomes 0. The list never has fewer than three items, so the range is never empty. After
        // a collapse in SelectionList the value is -1, which means no row is expanded and no block
        // is raised.
        var selectedIndex by remember { mutableIntStateOf(selectedIndex.coerceIn(0, stepItems.lastIndex)) }

        // The whole body scrolls as one column, so expanded notes and the alert can grow past the
        // screen height and are reached by scrolling.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            // Header
            Row(
                modifier = Modifier.height(54.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The two weighted spacers split the free width equally, so the title is centered
                // in the space left of the 24 dp close icon, not across the full row.
                Spacer(modifier = Modifier.weight(1f))

                Text(
                    text = stringResource(R.string.s11_8_8_IDStatuses_Title_Main),
                    style = AppTypography.semiBoldTextStyle16Tertiary(),
                )

                Spacer(modifier = Modifier.weight(1f))

                // Only the icon itself takes the dismiss tap; Color.Unspecified keeps the
                // drawable's own colours instead of tinting it.
                Icon(
                    painter = painterResource(R.drawable.ic_uds_nav_btn_close),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clickable { onDismiss() },
                    tint = Color.Unspecified,
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.s11_8_8_IDStatuses_Text_Description),
                style = AppTypography.normalTextStyle14(),
                )
            Spacer(Modifier.height(8.dp))
            // Only this text reacts to taps for more detail. Its red colour comes from copying the
            // tertiary style with a new colour.
            Text(
                text = stringResource(R.string.s11_8_8_IDStatuses_Button_ShowMoreDetails),
                modifier = Modifier.clickable { onShowMoreClicked() },
                style = AppTypography.semiBoldTextStyle14Tertiary().copy(
                    color = AppColors2.red()
                )
            )

            Spacer(Modifier.height(32.dp))
            // These two labels sit over the left and right ends of the block row below; the right
            // triangle is aligned to the end of its column so it points at the last block.
            Row(
                modifier = Modifier.padding(horizontal = 8.dp)
                ) {

                Column{
                    Text(
                        text = stringResource(id = R.string.s11_8_8_IDStatuses_Label_Activation),
                        style = AppTypography.semiBoldTextStyle12(),
                    )
                    Icon(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(R.drawable.ic_account_status_triangle),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Column{
                    Text(
                        text = stringResource(id = R.string.s11_8_8_IDStatuses_Label_Termination),
                        style = AppTypography.semiBoldTextStyle12(),
                    )
                    Icon(
                        modifier = Modifier.size(12.dp).align(Alignment.End),
                        painter = painterResource(R.drawable.ic_account_status_triangle),
                        contentDescription = null
                    )
                }
            }

            Column {

                // Both children read the same selectedIndex and write it through their callbacks.
                // Tapping a block therefore expands the matching row, and expanding a row raises
                // the matching block.
                StepIndicator(
                    steps = stepItems,
                    selectedIndex = selectedIndex,
                    onStepSelected = { index -> selectedIndex = index }
                )

                Spacer(modifier = Modifier.height(60.dp))

                SelectionList(
                    steps = stepItems,
                    selectedIndex = selectedIndex,
                    onSelectedIndexChanged = { index ->
                        selectedIndex = index
                    }
                )
            }

            Spacer(Modifier.height(40.dp))

            // Info Alert
            val shouldShowAlert = userIDType != IdentityDocumentType.EID
            // The heads-up alert appears for every type except EID. Its message reuses the same
            // frozen-account string that the last step of buildStatusItems shows for that type.
            if (shouldShowAlert) {

                AlertComponents.Alert(
                    type = AlertType.INFO,
                    title = (stringResource(R.string.s11_8_8_IDStatuses_Alert_HeadsUp)),
                    message = when (userIDType) {
                        IdentityDocumentType.GCC_ID -> stringResource(id = R.string.s11_8_8_IDStatuses_Message_GCCFrozen)
                        IdentityDocumentType.PASSPORT -> stringResource(id = R.string.s11_8_8_IDStatuses_Message_PassportFrozen)
                        IdentityDocumentType.DIPLOMAT_ID -> stringResource(id = R.string.s11_8_8_IDStatuses_Message_DiplomatFrozen)
                        else -> ""
                    },
                    showIcon = true
                )
                Spacer(Modifier.height(40.dp))
            }

            // Got it button
            PrimaryButton.Primary(
                text = (stringResource(R.string.s11_8_8_IDStatuses_Button_GotIt)),
                modifier = Modifier.fillMaxWidth(),
                buttonSize = ButtonSize.STATIC_LARGE,
                onClick = { onPrimaryButtonClicked() }
            )

            Spacer(Modifier.height(29.dp))
        }
    }


}


/**
 * Must run in composition because it reads text with stringResource. Order matters, because the
 * list index is the selection used by StepIndicator and SelectionList, and left to right the steps
 * run from the Activation label to the Termination label. Everything Good, Deactivation and Frozen
 * are added for every type; Grace Period and Suspension only for EID. The when expressions have no
 * else branch, so they name every IdType constant, and a new constant will not compile until it is
 * handled here.
 */
@Composable
private fun buildStatusItems(userIDType: IdentityDocumentType): List<StatusStep> {
    val items = mutableListOf<StatusStep>()

    // 1. Everything is Good
    items.add(
        StatusStep(
            stringResource(R.string.s11_8_8_IDStatuses_Status_EverythingGood),
            when (userIDType) {
                IdentityDocumentType.EID -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_ValidID)))
                IdentityDocumentType.GCC_ID -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Text_GCC_ValidID)))
                IdentityDocumentType.PASSPORT -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Text_Passport_ValidID)))
                IdentityDocumentType.DIPLOMAT_ID -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Text_Diplomat_ValidID)))
            },
            AppColors2.tealGreen()
        )
    )

    // 2. Grace Period (Emirates ID only)
    if (userIDType == IdentityDocumentType.EID) {
        // Grace Period and Suspension each carry two notes, so the EID list reads Everything Good,
        // Grace Period, Suspended, Deactivated, Frozen at indices 0 to 4.
        items.add(
            StatusStep(
                stringResource(R.string.s11_8_8_IDStatuses_Status_GracePeriod),
                listOf(
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_GracePeriodNote1)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_GracePeriodNote2))
                ),
                AppColors2.iceBlue(),
            )
        )
    }

    // 3. Account Suspension (Emirates ID only)
    if (userIDType == IdentityDocumentType.EID) {
        items.add(
            StatusStep(
                stringResource(R.string.s11_8_8_IDStatuses_Status_AccountSuspended),
                listOf(
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_SuspensionNote1)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_SuspensionNote2))
                ),
                AppColors2.blushPink()
            )
        )
    }

    // 4. Account Deactivation (All ID types)
    items.add(
        StatusStep(
            stringResource(R.string.s11_8_8_IDStatuses_Status_AccountDeactivated),
            when (userIDType) {
                // Deactivation has three notes for each type. Other types show it at index 1,
                // because the two EID-only steps are skipped.
                IdentityDocumentType.EID -> listOf(
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_DeactivationNote1)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_DeactivationNote2)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_EmiratesID_DeactivationNote3))
                )
                IdentityDocumentType.GCC_ID -> listOf(
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_GCC_DeactivationNote1)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_GCC_DeactivationNote2)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_GCC_DeactivationNote3))
                )
                IdentityDocumentType.PASSPORT -> listOf(
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_Passport_DeactivationNote1)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_Passport_DeactivationNote2)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_Passport_DeactivationNote3))
                )
                IdentityDocumentType.DIPLOMAT_ID -> listOf(
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_Diplomat_DeactivationNote1)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_Diplomat_DeactivationNote2)),
                    (stringResource(R.string.s11_8_8_IDStatuses_Text_Diplomat_DeactivationNote3))
                )
            },
            AppColors2.red()
        )
    )

    // 5. Account Frozen (All ID types)
    items.add(
        StatusStep(
            stringResource(R.string.s11_8_8_IDStatuses_Status_AccountFrozen),
            when (userIDType) {
                // Frozen is always the last step, index 4 for EID and 2 otherwise, and has a
                // single note.
                IdentityDocumentType.EID -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Message_EmiratesIDFrozen)))
                IdentityDocumentType.GCC_ID -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Message_GCCFrozen)))
                IdentityDocumentType.PASSPORT -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Message_PassportFrozen)))
                IdentityDocumentType.DIPLOMAT_ID -> listOf((stringResource(R.string.s11_8_8_IDStatuses_Message_DiplomatFrozen)))
            },
            AppColors2.steelGrey()
        )
    )

    // The list is rebuilt on every recomposition of IdStatusContent, since this call is not
    // remembered.
    return items
}

/**
 * Draws one coloured block per step, each weighted 1f so the blocks split the width evenly, 2 dp
 * apart. The selected block animates up to 32 dp high and the others back to 24 dp; with -1
 * selected every block is 24 dp. Tapping a block reports its index, and tapping the already
 * selected block reports the same index again, so a block tap never clears the selection.
 */
@Composable
private fun StepIndicator(
    steps: List<StatusStep>,
    selectedIndex: Int,
    onStepSelected: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        steps.forEachIndexed { index, step ->
            val height by animateDpAsState(
                targetValue = if (index == selectedIndex) 32.dp else 24.dp,
                label = "blockHeight",
            )

            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(height)
                    .clip(RoundedCornerShape(9.dp))
                    .background(step.color)
                    .clickable { onStepSelected(index) },
            )
        }
    }
}

/**
 * Shows one row per step with a colour swatch, the title and an arrow, and only the selected row
 * reveals its notes. Only the arrow icon is clickable, not the whole row. On the selected row the
 * arrow is turned 180 degrees and reports -1, collapsing every row. On any other row it reports
 * that row's index, which also collapses the row open before, since one shared index is the only
 * selection.
 */
@Composable
private fun SelectionList(
    steps: List<StatusStep>,
    selectedIndex: Int,
    onSelectedIndexChanged: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        steps.forEachIndexed { index, step ->
            val selected = index == selectedIndex
            // The selected row gets 1 dp of tonal elevation and the others none; the surface
            // colour itself is transparent for every row.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = Color.Transparent,
                tonalElevation = if (selected) 1.dp else 0.dp,
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 4.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(RoundedCornerShape(9.dp))
                                .background(step.color)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = step.title,
                            modifier = Modifier.weight(1f),
                            style = AppTypography.semiBoldTextStyle16Tertiary(),
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_uds_arrow_drop_down_menu_down),
                            contentDescription = null,
                            modifier = Modifier.run {
                                if (selected) {
                                    this
                                        .rotate(180f)
                                        .clickable { onSelectedIndexChanged(-1) }
                                } else {
                                    this.clickable {
                                        onSelectedIndexChanged(index)
                                    }
                                }
                            },
                            tint = AppColors2.red()
                        )
                    }
                    // The notes slide in and out whenever the shared index moves to or from this
                    // row.
                    AnimatedVisibility(visible = selected) {
                        // A step with an empty description expands to nothing, though its arrow
                        // still turns.
                        if (step.description.isNotEmpty()){
                            Column(
                                modifier = Modifier.padding(horizontal = 32.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The inner index shadows the row index and is the note's position
                                // within this step. It is passed to MarkedListItem together with
                                // the bullet marker and a positional -1.
                                step.description.forEachIndexed { index, point ->
                                    UdsErrorDialog.MarkedListItem(
                                        text = point,
                                        index = index,
                                        listMarker = ListMarker.BulletPoints,
                                        -1
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
