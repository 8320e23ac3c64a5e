/*
 * Renders a home-screen plan card from a UI state. dorneTixHomeCard builds a title, a pluralized
 * validity subtitle and an optional action label, then passes a one-cell list to
 * PlanSection.Content. drawUsageCell draws that cell: the country flag and name, the remaining
 * minutes coloured by plan status, and a progress bar whose two flags also come from that status.
 * A details click logs a screen view before calling the caller's handler, while the action click
 * goes straight to onButtonClick.
 */
package app.ui.dornetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.plans2.PlanCard
import app.plans2.PlanSection
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.util.AnalyticsTracker

@Composable
public fun dorneTixHomeCard(
    dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState,
    onCardClick: () -> Unit = {},
    onButtonClick: () -> Unit = {}
) {
    val context = LocalContext.current
    val validityDays = dorneTixHomeScreeCardUiState.validityDays
    // The action label is resolved only when the status is LOW; for every other status actionText
    // is null.
    val buttonText = if (dorneTixHomeScreeCardUiState.planCellMode == PlanCard.PlanStatus.LOW) stringResource(R.string.s6_11_7_OneCountryCalling_PlanDetailsScreen_CommsCard_Button) else null
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    val title = stringResource(R.string.s9_1_22_OneCountryCalling_HomeScreen_UsageLevel_Label_Title)
    // validityDays is both the quantity that picks the plural form and the format argument, so 1
    // selects the singular text and fills in 1.
    val subtitle = pluralStringResource(R.plurals.s9_1_22_OneCountryCalling_HomeScreen_UsageLevel_Label_ValidityText, validityDays, validityDays)
    // The list holds exactly one composable lambda, so the section receives a single usage cell;
    // the metric label is resolved inside that lambda when it composes.
    val list = listOf<@Composable () -> Unit>({ drawUsageCell(dorneTixHomeScreeCardUiState.countryFlagResId, dorneTixHomeScreeCardUiState.countryName, dorneTixHomeScreeCardUiState.balanceAvailableMinutes, dorneTixHomeScreeCardUiState.totalMinutes, stringResource(R.string.s9_1_22_OneCountryCalling_HomeScreen_UsageLevel_Label_Metric), dorneTixHomeScreeCardUiState.planCellMode) })
    // remember keyed on onCardClick keeps one lambda across recompositions and rebuilds it only
    // when a different handler is passed; the screen view is tracked before the handler runs.
    val onTrack = remember(onCardClick) { { val path = "6.11_one_country_calls_home"; AnalyticsTracker.trackScreenView(path); onCardClick() } }
    PlanSection.Content(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        telvoRia = list,
        actionText = buttonText,
        onActionClick = onButtonClick,
        onDetailsClick = onTrack
    )
}

@Composable
public fun drawUsageCell(
    flagId: Int,
    countryName: String,
    availableMinutes: Int,
    totalMinutes: Int,
    unitName: String,
    planCellMode: PlanCard.PlanStatus
) {
    // Value colour is recomputed whenever the plan status changes
    val titleColor by remember(planCellMode) {
        // LIMITED or OFFLINE gives coral; every other status, LOW included, gives teal.
        mutableStateOf(if (listOf(PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE).contains(planCellMode)) ColorPalette.coral else ColorPalette.teal)
    }
    CardComponents.EmptyCard(
        color = ColorPalette.ice,
        radius = 9.dp,
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp),
        content = {
            Column(modifier = Modifier.padding(12.dp)) {
                Row {
                    // The flag has no content description; the country name beside it carries the
                    // text.
                    Image(
                        painter = painterResource(flagId),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(text = countryName, style = AppTypography.body12Regular)
                }
                // The remaining minutes are shown as a plain integer, with no formatting or
                // clamping against totalMinutes.
                Text(text = availableMinutes.toString(), style = AppTypography.heading20SemiBold.copy(color = titleColor))
                Text(text = unitName, style = AppTypography.caption11Regular)
                Spacer(Modifier.requiredHeight(8.dp))
                // The first flag is true for LOW, LIMITED or OFFLINE, the second only for LIMITED
                // or OFFLINE. So 30 of 100 minutes at LIMITED passes 30, 100, true, true, while
                // LOW passes true, false.
                ProgressComposables.ProgressIndicatorWithStates(
                    availableMinutes,
                    totalMinutes,
                    listOf(PlanCard.PlanStatus.LOW, PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE).contains(planCellMode),
                    listOf(PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE).contains(planCellMode)
                )
                Spacer(Modifier.requiredHeight(12.dp))
            }
        }
    )
}
