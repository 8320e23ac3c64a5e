/*
 * Shows a plan's allowances for either the current month or the next. Broadband plans get a single
 * data summary card. Every other plan gets a tab bar with data, local and international tabs. Each
 * tab, and the card, reads the current-month field of uiState when selectedMonthTab is CURRENT and
 * the next-month field otherwise. The selected tab is not held here: it arrives as
 * selectedTab.value, and taps are only reported through callbacks.setProgress, so the caller must
 * feed the new selection back in.
 */
package app.plan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.InfoBadge
import app.plandetails.DorneTixCardCallbacks
import app.plandetails.PlanChangeTiming
import app.plandetails.PlanDetailsUiState
import app.plandetails.UsageCategory
import app.galreno.PlanTabBar
import app.galreno.PlanTabItem
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.RadioButton2

@Composable
fun PlanDetailsTabs(
    uiState: PlanDetailsUiState,
    selectedTab: UsageCategory,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks?,
) {
    // The broadband branch shows only data, so selectedTab and callbacks go unused there.
    if (uiState.isBroadBand) {
        SummaryCard(
            uiState = uiState,
            selectedMonthTab = selectedMonthTab
        )
    } else {
        // This list order fixes each tab's position in the bar: data first, local second,
        // international third.
        val tabs = listOf(
            dataTabItem(uiState, selectedMonthTab),
            localTabItem(uiState, selectedMonthTab),
            internationalTabItem(uiState, selectedMonthTab),
        )
        // The index from the bar is passed unchanged to setProgress. With null callbacks, taps are
        // dropped and the highlighted tab stays as selectedTab says.
        PlanTabBar(
            selectedTab = selectedTab.value,
            items = tabs,
            onSelectedTab = { index -> callbacks?.setProgress(index) }
        )
    }
}

@Composable
private fun SummaryCard(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming
) {
    // Any timing other than CURRENT picks the next-month data plan.
    val summaryContent =
        if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.dataPlan else uiState.dataPlanNextMonth
    // For CURRENT only the top corners are rounded. Every other timing rounds all four corners by
    // 20dp.
    val shape = if (selectedMonthTab == PlanChangeTiming.CURRENT) {
        RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    } else {
        RoundedCornerShape(20.dp)
    }

    // The card has a fixed 84dp height. Its content is centred by the Column's own align(Center),
    // so the Box's TopStart alignment does not apply to it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
            .background(
                color = ColorPalette.white,
                shape = shape,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Summary Content
            Text(
                text = stringResource(id = R.string.s5_8_PlanDetails_ServiceTabs_Label_Data),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                style = AppTypography.body14Regular,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // alignByBaseline on both texts puts the large value and the small unit on a
                // shared text baseline. This overrides the Row's Top alignment for these two
                // children.
                Text(
                    modifier = Modifier
                        .alignByBaseline(),
                    text = summaryContent.planValue,
                    style = AppTypography.heading20SemiBold,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier
                        .alignByBaseline(),
                    text = summaryContent.planUnit,
                    style = AppTypography.caption11Regular,
                    textAlign = TextAlign.Center
                )
            }

            // A null info, or one whose content is empty, shows no badge. Otherwise its two parts
            // are passed on as title and content.
            summaryContent.info?.let { (title, content) ->
                if (content.isNotEmpty()) {
                    RadioButton2.InfoBadge(title, content, false)
                }
            }
        }

    }
}

/**
 * Each field repeats the same CURRENT test, so value, unit and info always come from the same
 * month's data plan. The title matches the summary card's label.
 */
@Composable
private fun dataTabItem(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming
) = PlanTabItem(
    title = stringResource(id = R.string.s5_8_PlanDetails_ServiceTabs_Label_Data),
    value = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.dataPlan.planValue else uiState.dataPlanNextMonth.planValue,
    unitValue = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.dataPlan.planUnit else uiState.dataPlanNextMonth.planUnit,
    info = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.dataPlan.info else uiState.dataPlanNextMonth.info,
)

/**
 * This follows the same rule as the data tab, applied to intPlan and intPlanNextMonth.
 */
@Composable
private fun internationalTabItem(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming
) = PlanTabItem(
    title = stringResource(id = R.string.s5_8_PlanDetails_ServiceTabs_Label_International),
    value = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.intPlan.planValue else uiState.intPlanNextMonth.planValue,
    unitValue = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.intPlan.planUnit else uiState.intPlanNextMonth.planUnit,
    info = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.intPlan.info else uiState.intPlanNextMonth.info,
)

/**
 * This follows the same rule, applied to localPlan and localPlanNextMonth. The builder sits second
 * in the tab list even though it is defined last.
 */
@Composable
private fun localTabItem(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming
) = PlanTabItem(
    title = stringResource(id = R.string.s5_8_PlanDetails_ServiceTabs_Label_Local),
    value = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.localPlan.planValue else uiState.localPlanNextMonth.planValue,
    unitValue = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.localPlan.planUnit else uiState.localPlanNextMonth.planUnit,
    info = if (selectedMonthTab == PlanChangeTiming.CURRENT) uiState.localPlan.info else uiState.localPlanNextMonth.info,
)
