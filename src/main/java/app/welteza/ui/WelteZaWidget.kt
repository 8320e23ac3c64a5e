/*
 * Builds a white rounded card that shows a roaming plan's usage level, plan details and remaining
 * balance, all read from one WelteZaUiState. WelteZaActivePlan is the entry point. It stacks
 * UsageLevelSection above a tinted panel that holds PlanDetailsRow and BalanceCard, and hands each
 * the same state plus one of three callbacks. The usage and boost buttons go through private
 * helpers that log analytics before calling the caller's callback, while the info icon calls its
 * callback directly. The only state kept here is the remembered flag resource.
 */
package app.welteza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.badge.InfoBadge
import app.ui.styles.ButtonSize
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.heading26SemiBoldTextStyle
import com.dalnevan.uae.uds.overline11SemiBoldTextStyle
import app.badge.BadgeType
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ProgressComposables
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import com.dalnevan.uae.util.AnalyticsTracker
import app.plans2.PlanCard

/**
 * The screen view and event are logged before onClick runs, so both records are sent ahead of
 * whatever the caller's action does.
 */
private fun trackUsageLevelClick(onClick: () -> Unit) {
    AnalyticsTracker.trackScreenView("6.12.8_one_country_roaming_home")
    AnalyticsTracker.logEvent2("oneCR_roaming_card_open")
    onClick()
}

/**
 * Unlike the usage helper, this logs a single event and no screen view before calling onClick.
 */
private fun trackBoostClick(onClick: () -> Unit) {
    AnalyticsTracker.logEvent2("oneCR_roaming_card_boost")
    onClick()
}

/**
 * Forms the card's header. The title and country sit on the left, and an icon button on the right
 * fires onClick through trackUsageLevelClick.
 */
@Composable
fun UsageLevelSection(
    welteZaUiState: WelteZaUiState,
    onClick: () -> Unit = { }
) {
    // -1 means no country icon is set, so a placeholder flag is shown instead
    val currentIconRes by remember(welteZaUiState.countryFlagResId) {
        // The remember call is keyed on countryFlagResId, so the resource is chosen again only
        // when that id changes. For example, an id of -1 resolves to ic_country_nan, and any other
        // id is used as given.
        mutableIntStateOf(
            if (welteZaUiState.countryFlagResId != -1) {
                welteZaUiState.countryFlagResId
            } else {
                R.drawable.ic_country_nan
            }
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Label_Title),
                style = TextStyles.heading16SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(currentIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )

                // The country name has no maxLines limit, unlike the title above it, so a long
                // name can wrap onto more lines.
                Text(
                    text = welteZaUiState.countryName,
                    style = overline11SemiBoldTextStyle,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }

        // An empty text with ICON_SMALL size makes this an icon-only button that shows just the
        // disclosure indicator.
        ActionButton.OutlinedButton(
            text = "",
            size = ButtonSize.ICON_SMALL,
            endIcon = painterResource(R.drawable.ic_uds_disclosure_indicator_red_small),
            onClick = { trackUsageLevelClick(onClick) }
        )
    }
}

/**
 * This function emits two Rows without a wrapping container. They stack vertically only because
 * the caller places it inside a Column.
 */
@Composable
fun PlanDetailsRow(welteZaUiState: WelteZaUiState, onMoreInfoClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Card_Label_PlanType),
            style = TextStyles.body14SemiBold(),
        )

        // validityDays is passed as a format argument to the string resource.
        Text(
            text = stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Card_Label_ValidityDays, welteZaUiState.validityDays),
            style = TextStyles.body14Regular,
            modifier = Modifier.padding(start = 4.dp)

        )

        Spacer(modifier = Modifier.width(9.dp))

        // The badge always shows the active label with SUCCESS type, whatever the plan status in
        // the state.
        RadioButton2.InfoBadge(
            type = BadgeType.SUCCESS,
            text = stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Card_Badge_Active),
            icon = false,
            small = true
        )
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.padding(top = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Card_Label_ExpiryDate, welteZaUiState.expiryDate),
            style = TextStyles.caption11Regular.copy(
                color = ColorPalette.ocean,
            )
        )
        // Only this 12dp icon is clickable, not the expiry text. It calls onMoreInfoClick
        // directly, with no analytics.
        Image(
            painter = painterResource(R.drawable.ic_uds_info_small_red),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 4.dp)
                .size(12.dp)
                .clickable { onMoreInfoClick() }
        )
    }
}

@Composable
fun BalanceCard(welteZaUiState: WelteZaUiState, onBoostClick: () -> Unit = { }) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this column the width left over after the boost button is measured, so
        // the fillMaxWidth progress bar stretches up to the button.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = welteZaUiState.availableRoamingDataWithUnitText,
                    style = heading26SemiBoldTextStyle
                )
                Text(
                    stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Card_Label_Left_PlanBalance),
                    style = TextStyles.caption11Regular,
                    modifier = Modifier.padding(start = 4.dp, top = 6.dp)
                )
            }

            // With total fixed at 100, progressBarLevel is read as a percentage, so 40 fills 40
            // percent. LOW marks the bar completed but not failed. LIMITED and OFFLINE mark it
            // both completed and failed. Any other status sets neither flag.
            ProgressComposables.ProgressIndicatorWithStates(
                current = welteZaUiState.progressBarLevel,
                total = 100,
                isCompleted = welteZaUiState.planCellMode in listOf(PlanCard.PlanStatus.LOW, PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE),
                isFailed = welteZaUiState.planCellMode in listOf(PlanCard.PlanStatus.LIMITED, PlanCard.PlanStatus.OFFLINE),
                modifier = Modifier
                    .padding(top = 4.dp, end = 16.dp)
                    .fillMaxWidth()
            )
        }

        // The click goes through trackBoostClick, so the boost event is logged before onBoostClick
        // runs.
        ActionButton.GradientButton(
            text = stringResource(R.string.s6_3_1_OneCountryRoaming_RoamingScreen_UsageLevel_Card_Button_Boost),
            size = ButtonSize.SMALL,
            startIcon = painterResource(R.drawable.ic_uds_plus),
            onClick = { trackBoostClick(onBoostClick) },
        )
    }
}

@Composable
fun WelteZaActivePlan(
    welteZaUiState: WelteZaUiState,
    onUsageClick: () -> Unit = { },
    onBoostClick: () -> Unit = { },
    onMoreInfoClick: () -> Unit = { }
) {
    CardComponents.ToggleCard(
        color = ColorPalette.white,
        radius = 20.dp,
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // onUsageClick becomes the header's onClick, so it fires only from the disclosure
            // button.
            UsageLevelSection(welteZaUiState, onUsageClick)

            // Modifier order matters here. The top padding comes before background, so the 16dp
            // gap stays outside the tinted rounded area. The later 12dp padding insets the content
            // inside it.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                    .background(ColorPalette.ice, RoundedCornerShape(9.dp))
                    .padding(horizontal = 12.dp, vertical = 12.dp)
            ) {
                PlanDetailsRow(welteZaUiState, onMoreInfoClick)
                // The balance row sits below the plan details inside the same tinted panel and
                // adds its own 16dp top padding.
                BalanceCard(welteZaUiState, onBoostClick)
            }
        }
    }
}
