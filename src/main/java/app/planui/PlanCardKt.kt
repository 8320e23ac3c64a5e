/*
 * Renders the home-screen plan card. homePlans cross-fades between a skeleton placeholder while
 * loading and the plan pager once loaded. planCardTabs picks one or two pages: page 0 is the
 * current plan and any other page is the next plan. Both pages build the same usage cells through
 * buildLocalCell, buildDataCell and buildIntCell, using a flag to pick current or next-month data.
 * They pass those cells, with titles, buttons and the badge from getPlanIcon, to
 * PlanSection.Content. Every click handler shown here goes through the optional HomeScreenActions,
 * so a null action makes these handlers do nothing.
 */
package app.planui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.VanityTier2
import com.dalnevan.uae.uds.PagerTabIndicator
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.menu.ContextMenu
import com.dalnevan.uae.util.UsageFormatter

import app.cardactions.HomeScreenActions
import app.home.domain.PlanAction
import app.plandetails.PlanDetailsUiState
import app.plans2.PlanCard
import app.plans2.PlanSection
import app.ui.placeholder.SkeletonComponents

import app.badge.VipBadge
import app.badge.VipTier

import highlight.HighlightMode

import units.dpToPx

@Composable
private fun planCardTabs(
    uiState: PlanDetailsUiState,
    action: HomeScreenActions?
) {
    // Two pages appear when the current plan is active and the next differs, or when the next plan
    // is paused; otherwise one. Example: isPlanPaused=false, isNextPlanTheSame=true,
    // isNextPlanPaused=false gives 1 page and no tabs.
    val plansNextMonth =
        if ((!uiState.isPlanPaused && !uiState.isNextPlanTheSame) || uiState.isNextPlanPaused) {
            2
        } else {
            1
        }
    // The page count is a lambda, so the pager reads the value computed on the latest
    // recomposition.
    val pagerState =
        rememberPagerState(pageCount = { plansNextMonth })
    // Both labels are always built, but they are rendered only when a second page exists.
    val tabLabels = listOf(
        stringResource(R.string.s9_HomeScreen_PlanCard_Tabs_Label_Current),
        stringResource(R.string.s9_HomeScreen_PlanCard_Tabs_Label_Next),
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp,
        ) { page ->
            when (page) {
                // Page 0 is the current plan; with at most two pages, the else branch only serves
                // page 1.
                0 -> currentPlan(uiState, action)
                else -> nextPlanCard(uiState, action)
            }
        }

        // Tabs are only shown when there is a next plan page
        if (plansNextMonth > 1) {
            Spacer(Modifier.height(16.dp))
            PagerTabIndicator.renderTabs(pagerState, tabLabels)
        }
    }
}

@Composable
private fun currentPlan(
    uiState: PlanDetailsUiState,
    action: HomeScreenActions?
) {
    // Opens the dropdown when true. The secondary button sets it and onDismissRequest clears it;
    // remember keeps it across recompositions of this page.
    var contextMenuState by remember { mutableStateOf(false) }

    val uomTitle = stringResource(
        id = R.string.s9_HomeScreen_PlanCard_Label_TitleCurrent
    )

    val uomSubtitleEnd = getRenewalSubtitle(uiState)

    val titleUnderIcon: (@Composable () -> Unit)? = getPlanIcon(uiState)

    // Broadband plans show only the data cell; other plans show local, data and international in
    // that order. Passing true selects current-month usage.
    val uomItems = buildList<@Composable () -> Unit> {
        if (uiState.isBroadBand) {
            add(buildDataCell(uiState, true, action))
        } else {
            add(buildLocalCell(uiState, true, action))
            add(buildDataCell(uiState, true, action))
            add(buildIntCell(uiState, true, action))
        }
    }

    val changePlanTitle = stringResource(id = R.string.s9_HomeScreen_PlanCard_Button_QuickActions)
    val changePlanIcon = painterResource(id = R.drawable.ic_fries_menu)
    // Passed below as the separated section of the card.
    val telvoRia = currentTelvoRia(uiState, action)

    // The upgrade title is null unless isCanShowUpgradePlan is set.
    val primaryButtonTitle = if (uiState.isCanShowUpgradePlan) {
        stringResource(id = R.string.s9_HomeScreen_PlanCard_Button_Upgrade)
    } else {
        null
    }

    // The primary click passes isUpgradePlan straight to setFullScreenLoading.
    PlanSection.Content(
        title = uomTitle,
        titleUnderIconContent = titleUnderIcon,
        subtitleEnd = uomSubtitleEnd,
        items = uomItems,

        primaryButtonTitle = primaryButtonTitle,
        primaryButtonIcon = painterResource(id = R.drawable.ic_uds_upgrade),
        onPrimaryClick = {
            action?.setFullScreenLoading(uiState.isUpgradePlan)
        },

        secondaryButtonTitle = changePlanTitle,
        secondaryButtonIcon = changePlanIcon,
        onSecondaryClick = {
            contextMenuState = true
        },
        onThirdClick = { action?.onGroupsClicked() },

        separatedSectionContent = telvoRia,
        contextMenu = {
            ContextMenu.Dropdown(
                modifier = Modifier.requiredWidth(200.dp),
                contextList = uiState.planMenuOptions,
                isContextMenuOpened = contextMenuState,
                textHighlightMode = HighlightMode.HIGHLIGHT_TEXT,
                onItemClicked = { item ->
                    when (item.itemId) {
                        // Both branches end up passing the value of isUpgradePlan to
                        // setFullScreenLoading, the same as the primary button.
                        PlanAction.CHANGE_PLAN.code -> if (uiState.isUpgradePlan) {
                            action?.setFullScreenLoading(true)
                        } else {
                            action?.setFullScreenLoading(false)
                        }

                        // Each remaining menu code maps to one action callback; item ids matching
                        // none of these codes are ignored.
                        PlanAction.PLAN_DETAILS.code -> action?.onGroupsClicked()
                        PlanAction.GET_ROAMING.code -> action?.onRetry()
                        PlanAction.CANCEL_UPDATE.code -> action?.onHelpClicked()
                        PlanAction.PAUSE_PLAN.code -> action?.onSeeAllClicked()
                    }
                },
                onDismissRequest = { contextMenuState = false },
                extraOffset = IntOffset(0, dpToPx(LocalDensity.current, 38.dp))
            )
        }
    )
}

/**
 * Composable only because it resolves string resources. VIP users, or commitments of 6 or 12, show
 * the next payment date when renewalState is 0 and the renewal date otherwise. Example: non-VIP,
 * d=12, renewalState=0 gives the next-payment label.
 */
@Composable
private fun getRenewalSubtitle(uiState: PlanDetailsUiState): String {
    // d is null when extended details or the product is missing; a non-VIP user then gets an empty
    // subtitle.
    val d = uiState.extendedDetails?.product?.commitmentDuration
    return when {
        uiState.vanityLevel.isVip() || d == 6 || d == 12 -> if (uiState.nextRenewalInfo.renewalState == 0) {
            stringResource(
                R.string.s5_8_PlanDetails_Label_NextPaymentDate,
                UsageFormatter.formatDate(uiState.nextPaymentDate)
            )
        } else {
            stringResource(
                R.string.s9_HomeScreen_PlanCard_Label_RenewalCurrent,
                UsageFormatter.formatDate(uiState.nextRenewalDate)
            )
        }
        // Reached only by non-VIP users with a commitment of 1, who always see the renewal date.
        d == 1 -> stringResource(
            R.string.s9_HomeScreen_PlanCard_Label_RenewalCurrent,
            UsageFormatter.formatDate(uiState.nextRenewalDate)
        )
        else -> ""
    }
}

/**
 * Builds the badge lambda without composing it. It returns null for non-VIP users, so no badge
 * slot is filled.
 */
private fun getPlanIcon(
    uiState: PlanDetailsUiState
): (@Composable () -> Unit)? {
    return when {
        uiState.vanityLevel.isVip() -> {
            {
                // RED, GOLD and PLATINUM map to their own badge tier; any other VIP level falls
                // back to BRONZE.
                when (uiState.vanityLevel) {
                    VanityTier2.RED -> UdsComponents.VipBadge(
                        vipTier = VipTier.RED
                    )

                    VanityTier2.GOLD -> UdsComponents.VipBadge(
                        vipTier = VipTier.GOLD
                    )

                    VanityTier2.PLATINUM -> UdsComponents.VipBadge(
                        vipTier = VipTier.PLATINUM
                    )

                    else -> UdsComponents.VipBadge(
                        vipTier = VipTier.BRONZE
                    )
                }
            }
        }

        else -> null
    }
}

/**
 * The plan is chosen when the lambda is built, not when it composes. The cell is enabled when
 * there is no usage or there is extra allowance; for example, hasUsage=true and hasExtra=false
 * gives a disabled cell.
 */
private fun buildDataCell(
    uiState: PlanDetailsUiState,
    isCurrentPlan: Boolean,
    action: HomeScreenActions?
): @Composable () -> Unit {
    val plan = if (isCurrentPlan) uiState.dataPlan else uiState.nextDataPlan
    return {
        PlanCard.Cell(
            title = stringResource(R.string.plan_card_cell_title_data),
            value = plan.usageText,
            subtitle = plan.limitText,
            isActive = plan.isActive,
            isEnabled = !plan.hasUsage || plan.hasExtra,
            progress = plan.progress,
            progressStyle = plan.progressStyle,
            // Extra badge is only shown for broadband plans
            badgeContent = if (plan.badge != null && uiState.isBroadBand) {
                { BasicText(text = plan.badge.toString()) }
            } else {
                null
            },
            onClick = { action?.onPlanCellClicked(uiState.dataPlan.id) },
            maxProgress = 100
        )
    }
}

/**
 * Same selection and enabled rule as the data cell. Only this cell also wires onActionClick, to
 * onIntCellActionClicked.
 */
private fun buildIntCell(
    uiState: PlanDetailsUiState,
    isCurrentPlan: Boolean,
    action: HomeScreenActions?
): @Composable () -> Unit {
    val plan = if (isCurrentPlan) uiState.intPlan else uiState.nextIntPlan
    return {
        PlanCard.Cell(
            title = stringResource(R.string.plan_card_cell_title_international),
            value = plan.usageText,
            subtitle = plan.limitText,
            isEnabled = !plan.hasUsage || plan.hasExtra,
            isActive = plan.isActive,
            progress = plan.progress,
            progressStyle = plan.progressStyle,
            onClick = { action?.onPlanCellClicked(uiState.intPlan.id) },
            onActionClick = { action?.onIntCellActionClicked() },
            maxProgress = 100
        )
    }
}

/**
 * Built only for non-broadband plans, and placed first in the cell list.
 */
private fun buildLocalCell(
    uiState: PlanDetailsUiState,
    isCurrentPlan: Boolean,
    action: HomeScreenActions?
): @Composable () -> Unit {
    val plan = if (isCurrentPlan) uiState.localPlan else uiState.nextLocalPlan
    return {
        PlanCard.Cell(
            title = stringResource(R.string.plan_card_cell_title_local),
            value = plan.usageText,
            subtitle = plan.limitText,
            isActive = plan.isActive,
            isEnabled = !plan.hasUsage || plan.hasExtra,
            progress = plan.progress,
            progressStyle = plan.progressStyle,
            onClick = { action?.onPlanCellClicked(uiState.localPlan.id) },
            maxProgress = 100
        )
    }
}

/**
 * Unlike the current page, this page has no primary button and no context menu. Its subtitle uses
 * nextRenewalInfo.renewalDate rather than the current renewal or payment dates.
 */
@Composable
private fun nextPlanCard(
    uiState: PlanDetailsUiState,
    action: HomeScreenActions?
) {
    val uomTitle = stringResource(id = R.string.s9_HomeScreen_PlanCard_Label_TitleNext)
    val uomSubtitle = stringResource(
        R.string.s9_HomeScreen_PlanCard_Label_RenewalNext,
        UsageFormatter.formatDate(uiState.nextRenewalInfo.renewalDate)
    )

    val titleUnderIcon: (@Composable () -> Unit)? = getPlanIcon(uiState)

    // False selects the next-month usage fields, in the same cell order as the current page.
    val uomItems = buildList<@Composable () -> Unit> {
        if (uiState.isBroadBand) {
            add(buildDataCell(uiState, false, action))
        } else {
            add(buildLocalCell(uiState, false, action))
            add(buildDataCell(uiState, false, action))
            add(buildIntCell(uiState, false, action))
        }
    }

    // The cancel-change title is only given while the next plan is not paused; the icon is passed
    // either way.
    val secondaryButtonTitle = when {
        !uiState.isNextPlanPaused -> stringResource(
            id = R.string.s9_HomeScreen_PlanCard_Button_CancelChange
        )

        else -> null
    }

    val secondaryButtonIcon = painterResource(id = R.drawable.ic_times_circle)

    PlanSection.Content(
        title = uomTitle,
        titleUnderIconContent = titleUnderIcon,
        subtitleEnd = uomSubtitle,
        items = uomItems,

        secondaryButtonTitle = secondaryButtonTitle,
        secondaryButtonIcon = secondaryButtonIcon,

        onSecondaryClick = { action?.onHelpClicked() },
        onThirdClick = { action?.onGroupsClicked() },

        separatedSectionContent = nextTelvoRia(uiState, action)
    )
}

/**
 * The 16dp spacer is always placed above the animated content, whether loading or not.
 */
@Composable
internal fun homePlans(uiState: PlanDetailsUiState, action: HomeScreenActions?) {
    Spacer(modifier = Modifier.height(16.dp))
    // The content is keyed on isLoading, so switching between skeleton and plans fades in the new
    // content while the old fades out.
    AnimatedContent(targetState = uiState.isLoading, label = "Home Plans animation",
        transitionSpec = { fadeIn() togetherWith fadeOut() }) { loading ->
        when {
            !loading ->
                planCardTabs(uiState, action)

            else -> {
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder keeps a fixed 250dp height. errorMessage is null when
                    // virginError is null, and dismissing forwards to onErrorDismissed.
                    SkeletonComponents.twoLinesWideSkeleton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(250.dp),
                        errorMessage = uiState.virginError?.getDisplayMessage(
                            LocalContext.current.resources
                        ), onDismiss = {
                            action?.onErrorDismissed()
                        })
                }
            }
        }
    }
}
